/*
 * Cleans the activity's HTML share text and sends it to the share target picked from a list, then
 * closes the dialog. Script and style blocks are stripped. Links whose href begins with h are
 * swapped for numbered markers while the HTML becomes plain text, then restored, and three
 * character entities are replaced. Each step writes back to extraText, so the activity's text is
 * changed in place before shareToApp receives it.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import brinoria.tamil.dordetec.rangoli.designs.ST_Activity;
import utils.ConnectionUtils;

public final class ResolveItemClickListener implements AdapterView.OnItemClickListener {
    public final ST_Activity activity;
    public final Dialog dialog;


    public ResolveItemClickListener(ST_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ST_Activity stActivity = this.activity;
        ArrayList<String> parts = new ArrayList<>();
        // Each text found between the tags is replaced by a space wherever it appears, then the
        // bare tags are removed. Style blocks are handled the same way below.
        parts = ConnectionUtils.extractBetween(stActivity.extraText, "<script>", "</script>");
        if (parts != null && parts.size() > 0) {
            for (int i2 = 0; i2 < parts.size(); i2++) {
                stActivity.extraText = stActivity.extraText.replace(parts.get(i2), " ");
            }
        }
        stActivity.extraText = stActivity.extraText.replace("<script>", "");
        stActivity.extraText = stActivity.extraText.replace("</script>", "");
        parts = ConnectionUtils.extractBetween(stActivity.extraText, "<style>", "</style>");
        if (parts != null && parts.size() > 0) {
            for (int i3 = 0; i3 < parts.size(); i3++) {
                stActivity.extraText = stActivity.extraText.replace(parts.get(i3), " ");
            }
        }
        stActivity.extraText = stActivity.extraText.replace("<style>", "");
        stActivity.extraText = stActivity.extraText.replace("</style>", "");
        // Href text starting with "h" is wrapped in tt tags so those URLs can be collected into
        // linkUrls.
        parts = ConnectionUtils.extractBetween(stActivity.extraText, "<a href=h", ">");
        // Each found part is replaced everywhere it occurs in the text, not only inside the href.
        // The h is added back because the search marker consumed it.
        if (parts != null && parts.size() > 0) {
            for (int i4 = 0; i4 < parts.size(); i4++) {
                stActivity.extraText = stActivity.extraText.replace(parts.get(i4), "<tt>" + "h" + parts.get(i4) + "</tt>");
            }
        }
        stActivity.linkUrls = ConnectionUtils.extractBetween(stActivity.extraText, "<tt>", "</tt>");
        System.out.println("pdf " + stActivity.extraText);
        String[] entities = {"&#36;", "&#8242;", "&#39;"};
        String[] replacements = {"$", "\u2032", "\u2032"};
        if (stActivity.linkUrls != null) {
            for (int i5 = 0; i5 < stActivity.linkUrls.size(); i5++) {
                // Each URL becomes a marker such as ((?))0((?)) so that Html.fromHtml does not
                // rewrite it. After conversion, the subject and two newlines are prefixed, and
                // each marker is replaced by its URL passed through fromHtml. With two URLs,
                // markers 0 and 1 are placed and restored in the same order.
                stActivity.extraText = stActivity.extraText.replace(stActivity.linkUrls.get(i5), "((?))" + i5 + "((?))");
            }
            stActivity.extraText = stActivity.subject + "\n\n" + Html.fromHtml(stActivity.extraText).toString().trim();
            for (int i6 = 0; i6 < stActivity.linkUrls.size(); i6++) {
                stActivity.extraText = stActivity.extraText.replace("((?))" + i6 + "((?))", Html.fromHtml("" + stActivity.linkUrls.get(i6)));
            }
            // Entities are replaced after conversion, so only those left as literal text change.
            // Both the prime and the apostrophe entity become the prime character.
            for (int k = 0; k < 3; k++) {
                stActivity.extraText = stActivity.extraText.replace(entities[k], replacements[k]);
            }
        } else {
            stActivity.extraText = Html.fromHtml(stActivity.extraText).toString().trim();
            for (int k = 0; k < 3; k++) {
                stActivity.extraText = stActivity.extraText.replace(entities[k], replacements[k]);
            }
        }
        // The clicked row index selects the share target, so shareTargets must be in the same
        // order as the dialog's list.
        stActivity.shareToApp(stActivity.shareTargets.get(i), stActivity.extraText);
        this.dialog.dismiss();
    }
}
