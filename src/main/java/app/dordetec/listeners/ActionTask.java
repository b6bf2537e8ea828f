/*
 * Runs one of several actions picked by kind, with target cast to whatever object that action
 * needs. LinkHandler posts kind 1 to build share text from its links[0] and then either copy it or
 * offer a dialog of share apps. A failure there posts kind 0, which shows a retry toast. Kind 2
 * moves from the splash screen to MainActivity, and kind 3 turns a page of server JSON into list
 * items for UserActivity. Kind 4 only dismisses the shared progress dialog, and any other kind
 * shares the image on screen in Viewkolam. Most kinds read and write activity fields directly and
 * dismiss the static ConnectionUtils.progressDialog.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

import brinoria.tamil.dordetec.rangoli.designs.MainActivity;
import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.Splash_screen;
import brinoria.tamil.dordetec.rangoli.designs.UserActivity;
import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;

import org.json.JSONArray;
import org.json.JSONException;

import utils.ConnectionUtils;

/**
 * Behavior is fixed at construction by kind, and target is stored as Object and cast in run, so a
 * target of the wrong type for its kind throws ClassCastException when the task runs, not when it
 * is built.
 */
public final class ActionTask implements Runnable {
    /**
     * Action selector; every value other than 0 to 4, negatives included, falls through to the
     * image-share branch.
     */
    public final int kind;
    /**
     * An ActionTask for kind 0, a LinkHandler for 1, a Splash_screen for 2, a LoadHandler for 3,
     * not read for 4, and a WorkerThread whose activity is a Viewkolam otherwise.
     */
    public final Object target;

    /**
     * Each case ends in return, so one action runs per call. Exceptions are caught only inside
     * case 1, around the JSON parse of case 3, and around the share calls of the default case, so
     * a bad cast or null field elsewhere propagates out of run.
     */
    @Override
    public final void run() {
        // kind selects the action; the type of target depends on it
        switch (kind) {
            case 0:
                // target is the share task that failed
                ConnectionUtils.showToast(((LinkHandler) ((ActionTask) target).target).activity, "Try again...");
                return;
            case 1:
                // The progress dialog is dismissed before the try block, so it closes even when a
                // later step throws.
                ConnectionUtils.progressDialog.dismiss();
                try {
                    System.out.println("linkkkk : " + ((LinkHandler) target).links[0]);
                    ((LinkHandler) target).links[0] = ((LinkHandler) target).links[0].replace("<a href=tel:", "<a tel:");
                    System.out.println("linkkkkxyz : " + ((LinkHandler) target).links[0]);
                    ((LinkHandler) target).links[0] = ((LinkHandler) target).links[0].replace("&lang", "%26lang");
                    // Example: a message "open ?id=5&data=abc.xyz now" splits into "open ?id=5&"
                    // and "abc.xyz now".
                    String[] packagecheck = ((LinkHandler) target).activity.message.split("data=");
                    String packname = "";
                    // Only a message containing "data=" yields more than one part; otherwise
                    // packname stays empty and nothing is appended to the text.
                    if (packagecheck != null && packagecheck.length > 1) {
                        // Continuing the example, the first word after "data=" is "abc.xyz", so
                        // packname becomes " \nabc.xyz".
                        packname = " " + "\n" + packagecheck[1].split(" ")[0];
                    }
                    if (((LinkHandler) target).links[0] != null) {
                        // st is the subject, a blank line, the link HTML as plain text with
                        // "%26lang" restored and each ">" turned into a space, and then packname.
                        String st = (((LinkHandler) target).activity.subject + "\n\n" +
                                (Html.fromHtml(((LinkHandler) target).links[0])).
                                        toString().replace("%26lang", "&lang").replace(">", " ").
                                        replace("/>", " ") + packname);
                        // flag 1 copies the text to the clipboard and confirms with a toast; any
                        // other flag opens a dialog listing share apps. The constructor of
                        // LinkHandler shown here sets flag 0.
                        if (((LinkHandler) target).flag == 1) {
                            ClipboardManager clipboard =
                                    (ClipboardManager) ((LinkHandler) target).activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The clip places st between two fixed text blocks; the first argument
                            // of newPlainText is only the clip label, and the second is the pasted
                            // content.
                            ClipData clip = ClipData.newPlainText("Matrimony", "\u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0ba3 \u0baa\u0bca\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bae\u0bcd \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1. \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \n\n https://share.example/kolam\n\n" + st +
                                    " \n\u0b86\u0baf\u0bbf\u0bb0\u0bae\u0bcd \u0b95\u0bbe\u0bb2\u0ba4\u0bcd\u0ba4\u0bc1\u0baa\u0bcd \u0baa\u0baf\u0bbf\u0bb0\u0bcd \u0b8e\u0ba9\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd \u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0ba3 \u0bb5\u0bbe\u0bb4\u0bcd\u0bb5\u0bc1 \u0b9a\u0bbf\u0bb1\u0b95\u0bcd\u0b95, \u0baa\u0ba3\u0baa\u0bcd\u0baa\u0bca\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bae\u0bcd \u0baa\u0bbe\u0bb0\u0bcd\u0baa\u0bcd\u0baa\u0ba4\u0bc8 \u0bb5\u0bbf\u0b9f \u0bae\u0ba9\u0baa\u0bcd\u0baa\u0bca\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bae\u0bc1\u0bae\u0bcd, \u0bae\u0b99\u0bcd\u0b95\u0bb3 \u0baa\u0bca\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bae\u0bbe\u0ba9 \u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0ba3 \u0baa\u0bca\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bae\u0bcd \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bbe? \u0b87\u0bb2\u0bcd\u0bb2\u0bc8\u0baf\u0bbe? \u0b8e\u0ba9 \u0ba8\u0bca\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bb3\u0bcd \u0ba4\u0bc6\u0bb0\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3 Offline Example \u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0ba3 \u0baa\u0bca\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bcb\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd !\n\n\u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0ba3 \u0baa\u0bc7\u0b9a\u0bcd\u0b9a\u0bc1 \u0bb5\u0bc0\u0b9f\u0bcd\u0b9f\u0bbf\u0bb2\u0bcd \u0b8e\u0bb4\u0bc1\u0bae\u0bcd\u0baa\u0bcb\u0ba4\u0bc1, \u0bb5\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bae\u0bbf\u0bb2\u0bcd\u0bb2\u0bbe\u0ba4 \u0bb5\u0bbe\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0bc8\u0baf\u0bc8 \u0b85\u0bae\u0bc8\u0ba4\u0bcd\u0ba4\u0bc1\u0b95\u0bcd \u0b95\u0bca\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0ba3\u0baa\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bbe \u0b8e\u0ba9 \u0ba8\u0bca\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bb3\u0bcd \u0ba4\u0bc6\u0bb0\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1\u0b95\u0bca\u0bb3\u0bcd\u0bb3 \u0b89\u0ba4\u0bb5\u0bc1\u0bae\u0bcd Offline \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0b9a\u0ba9\u0bcd !\n\nhttps://share.example/kolam");
                            clipboard.setPrimaryClip(clip);
                            ConnectionUtils.showToast(((LinkHandler) target).activity.getApplicationContext(), "\u0ba8\u0b95\u0bb2\u0bc6\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1");
                        }
                        else {
                            // A new Dialog is built on each run, using a device-default
                            // minimum-width dialog theme without action bar and the share_dialog
                            // layout.
                            final Dialog standardDialog = new Dialog(((LinkHandler) target).activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                            standardDialog.setContentView(R.layout.share_dialog);
                            ListView shareList = standardDialog.findViewById(R.id.share_list);
                            ((LinkHandler) target).activity.shareTargets = ((LinkHandler) target).activity.queryShareApps();
                            // When shareTargets is null no adapter or click listener is set, but
                            // the dialog is still shown.
                            if (((LinkHandler) target).activity.shareTargets != null) {
                                ShareListAdapter shareListAdapter = new ShareListAdapter(((LinkHandler) target).activity, ((LinkHandler) target).activity.packageManager,
                                        ((LinkHandler) target).activity.shareTargets);
                                shareList.setAdapter(shareListAdapter);
                                // Kind 2 of ShareTargetClickListener receives this task, the built
                                // text and the dialog, which lets a picked app receive st.
                                shareList.setOnItemClickListener(new app.menu.ShareTargetClickListener(this, st, standardDialog, 2));
                            }
                            standardDialog.show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the rewriting, the text building or the dialog setup
                    // lands here; it is printed and a kind 0 task wrapping this one is queued on
                    // the UI thread to show the retry toast.
                    System.out.println("linkkkk : " + e);
                    ((LinkHandler) target).activity.runOnUiThread(new ActionTask(this, 0));

                }
                return;
            case 2:
                Context context = ((Splash_screen) target).getApplicationContext();
                Splash_screen splash_screen = (Splash_screen) target;
                // MainActivity is started with the application context in the Intent, and the
                // splash is finished right after so it does not stay on the back stack.
                splash_screen.startActivity(new Intent(context, MainActivity.class));
                //finish this acivity
                ((Splash_screen) target).finish();
                return;
            case 3:
                // pageResponse holds the raw server reply; null means the request itself failed, which
                // is the outer else.
                if (((UserActivity) ((LoadHandler) target).activity).pageResponse != null) {
                    System.out.println(" result value " + ((UserActivity) ((LoadHandler) target).activity).pageResponse);
                    // Any reply containing "failed" means no more items; otherwise it is parsed as
                    // a JSON array of dordetec records.
                    if (!((UserActivity) ((LoadHandler) target).activity).pageResponse.contains("failed")) {
                        try {
                            ((UserActivity) ((LoadHandler) target).activity).jsonPageArray = new JSONArray(((UserActivity) ((LoadHandler) target).activity).pageResponse);
                            if (((UserActivity) ((LoadHandler) target).activity).jsonPageArray.length() > 0) {
                                // Each record needs all five keys; getInt and getString throw
                                // JSONException on a missing key, which ends the loop while
                                // keeping the records already added.
                                for (int i = 0; i < ((UserActivity) ((LoadHandler) target).activity).jsonPageArray.length(); i++) {

                                    ((UserActivity) ((LoadHandler) target).activity).pageItem = ((UserActivity) ((LoadHandler) target).activity).jsonPageArray.getJSONObject(i);
                                    int id = ((UserActivity) ((LoadHandler) target).activity).pageItem.getInt("id");
                                    String userName = ((UserActivity) ((LoadHandler) target).activity).pageItem.getString("user_name");
                                    String userAddress = ((UserActivity) ((LoadHandler) target).activity).pageItem.getString("user_address");
                                    String desp = ((UserActivity) ((LoadHandler) target).activity).pageItem.getString("kolangal_description");
                                    String dordetecPath = ((UserActivity) ((LoadHandler) target).activity).pageItem.getString("kolangal_path");

                                    ((UserActivity) ((LoadHandler) target).activity).kolams.add(new DordetecItem(id, userName, userAddress, desp, dordetecPath));
                                }
                            }
                        } catch (JSONException e) {
                            // After a parse error the flow still reaches the adapter step, with
                            // whatever records were added before the error.
                            System.out.println("Resultvalue    wel  " + e);
                        }
                        ConnectionUtils.progressDialog.dismiss();
                        // page 0 builds a new adapter, later pages refresh the existing one
                        if (((LoadHandler) target).lastId == 0) {
                            // isLoading is static, so resetting it affects every DordetecAdapter,
                            // not just this one.
                            DordetecAdapter.isLoading = false;
                            ((UserActivity) ((LoadHandler) target).activity).adapter = new DordetecAdapter(((UserActivity) ((LoadHandler) target).activity).getApplicationContext(),
                                    ((UserActivity) ((LoadHandler) target).activity).kolams, ((UserActivity) ((LoadHandler) target).activity).recyclerView);
                            ((UserActivity) ((LoadHandler) target).activity).recyclerView.setAdapter(((UserActivity) ((LoadHandler) target).activity).adapter);
                        }
                        else {
                            DordetecAdapter.isLoading = false;
                            ((UserActivity) ((LoadHandler) target).activity).adapter.notifyDataSetChanged();
                        }
                        ((UserActivity) ((LoadHandler) target).activity).adapter.listener = ((UserActivity) ((LoadHandler) target).activity);
                        ((UserActivity) ((LoadHandler) target).activity).adapter.scrollHandler = ((UserActivity) ((LoadHandler) target).activity);

                    } else {
                        // A failed reply on page 0 means nothing to show: the list is hidden and
                        // the no-data layout is shown with a fixed message.
                        if (((LoadHandler) target).lastId == 0) {
                            ConnectionUtils.progressDialog.dismiss();
                            ((UserActivity) ((LoadHandler) target).activity).recyclerView.setVisibility(View.GONE);
                            ((UserActivity) ((LoadHandler) target).activity).no_dataly.setVisibility(View.VISIBLE);
                            ((UserActivity) ((LoadHandler) target).activity).nodata.setText("\u0b95\u0bcb\u0bb2\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b8e\u0ba4\u0bc1\u0bb5\u0bc1\u0bae\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8.\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0ba4\u0bc1 \u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf + \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0ba9\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd.");
                        } else {
                            // On a later page the list stays visible and only a toast appears;
                            // isLoading is set to true here, while both success paths set it to
                            // false.
                            DordetecAdapter.isLoading = true;
                            ConnectionUtils.progressDialog.dismiss();
                            Toast.makeText(((UserActivity) ((LoadHandler) target).activity), "\u0b95\u0bcb\u0bb2\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b8e\u0ba4\u0bc1\u0bb5\u0bc1\u0bae\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                else {
                    // A null reply dismisses the dialog and swaps the list for the no-data layout
                    // with an error message; it is the only path here that shows retryButton.
                    ConnectionUtils.progressDialog.dismiss();
                    ((UserActivity) ((LoadHandler) target).activity).recyclerView.setVisibility(View.GONE);
                    ((UserActivity) ((LoadHandler) target).activity).no_dataly.setVisibility(View.VISIBLE);
                    ((UserActivity) ((LoadHandler) target).activity).nodata.setText("\u0b8f\u0ba4\u0bcb \u0ba4\u0bb5\u0bb1\u0bc1 \u0b8f\u0bb1\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1. \u0bae\u0bc0\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0bae\u0bc1\u0baf\u0bb1\u0bcd\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
                    ((UserActivity) ((LoadHandler) target).activity).retryButton.setVisibility(View.VISIBLE);
                }
                return;
            case 4:
                // Kind 4 only closes the shared progress dialog and does not read target.
                ConnectionUtils.progressDialog.dismiss();
                return;
            // Any other kind shares the current dordetec image; target is a WorkerThread whose activity field is the
            // Viewkolam.
            default:
                System.out.println("=======ss cat_id: " + ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).categoryId);
                System.out.println("=======ss SDK_INT: " + Build.VERSION.SDK_INT);
                // catId 0 uses Viewkolam's own shareCurrentImage; 10 and 11 download from the item URL;
                // other values use a bundled drawable.
                if (((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).categoryId == 0) {
                    try {
                        ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).shareCurrentImage();
                    } catch (Exception e) {
                        System.out.println("=======ss save2 e: " + e);
                        e.printStackTrace();
                    }
                } else if (((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).categoryId == 10 || ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).categoryId == 11) {
                    // user uploaded kolams are fetched from their URL
                    if (ConnectionUtils.isNetworkAvailable(((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity))) {
                        // viewer and url are read before the thread starts, from the page shown at
                        // that moment, and are final locals so the lambda can capture them.
                        final Viewkolam viewer = (Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity;
                        String url = ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).parcelableItems.get(((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).viewPager.getCurrentItem()).imageUrl;
                        // This task runs on the UI thread, so the download runs on a thread of its
                        // own and the share dialog then opens back on the UI thread.
                        new Thread(() -> {
                            // The URL content is cast to InputStream and closed by
                            // try-with-resources; any failure, including a failed cast or decode
                            // error, is only printed.
                            try (InputStream in = (InputStream) new URL(url).getContent()) {
                                Bitmap bm = BitmapFactory.decodeStream(in);
                                // Decoding runs on the worker thread, and only the share call is
                                // posted back to the UI thread.
                                viewer.runOnUiThread(() -> viewer.shareBitmap(bm));
                            } catch (Exception e) {
                                System.out.println("Errr   " + e);
                                e.printStackTrace();
                            }
                        }).start();
                    }
                    else{
                        ConnectionUtils.showToast(((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity),
                                "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0ba3\u0bc8\u0baf\u0b9a\u0bcd \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
                    }
                } else {
                    ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).imageResId = ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).getResources().getIdentifier((String) ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).imagePaths.get(((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).viewPager.getCurrentItem()), "drawable", ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).getPackageName());
                    ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).imageWidth = ImageGridAdapter.zoomImage.getDrawable().getCurrent().getMinimumWidth();
                    ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).imageHeight = ImageGridAdapter.zoomImage.getDrawable().getCurrent().getMinimumHeight();
                    // ConnectionUtils.decodeSampledBitmap receives the application context, the
                    // resolved resource id and that width and height.
                    Bitmap bitmap = ConnectionUtils.decodeSampledBitmap(((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).getApplicationContext(), ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).imageResId, ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).imageWidth, ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).imageHeight);
                    // Both branches call shareBitmap, and the SDK check only changes whether the
                    // error is logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try{
                            ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).shareBitmap(bitmap);
                        }catch(Exception e){
                            e.printStackTrace();
                            System.out.println("=======ss save1 e: " + e);
                        }
                    } else {
                        try {
                            ((Viewkolam) ((app.dordetec.tasks.WorkerThread) target).activity).shareBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                return;
        }
    }

    /**
     * Parameters come as (target, kind), the reverse of the field order; nothing is checked here,
     * so a kind that does not match the target's type fails only in run.
     */
    public ActionTask(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }
}
