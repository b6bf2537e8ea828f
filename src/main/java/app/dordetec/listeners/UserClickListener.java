/*
 * Click handler for a UserActivity's buttons, with kind choosing the action. Kind 0 acts as Back,
 * kind 1 replaces the screen with Uploadimage1 when the device is online, and any other kind
 * retries loading the list. ConnectionUtils checks the network on each click. When offline, kind 1
 * only shows a toast, and the retry path shows the no-data layout with a message and the retry
 * button.
 */
package app.dordetec.listeners;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import utils.ConnectionUtils;
import brinoria.tamil.dordetec.rangoli.designs.Uploadimage1;
import brinoria.tamil.dordetec.rangoli.designs.UserActivity;

public final class UserClickListener implements View.OnClickListener {
    public final UserActivity activity;
    public final int kind;

    public UserClickListener(UserActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                if (ConnectionUtils.isNetworkAvailable(activity)) {
                    // The current activity is finished before the new one starts, so Back from
                    // Uploadimage1 does not return here.
                    activity.finish();
                    activity.startActivity(new Intent(activity, Uploadimage1.class));
                } else {
                    ConnectionUtils.showToast(activity, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
                }
                break;
            default:
                // isLoading is static, so it is cleared for every adapter before the list
                // reloads.
                DordetecAdapter.isLoading = false;
                if (ConnectionUtils.isNetworkAvailable(activity)) {
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    activity.retryButton.setVisibility(View.GONE);
                    activity.no_dataly.setVisibility(View.GONE);
                    // kolams is replaced with a new empty list before loadPage(0) runs, and the
                    // list views are shown again.
                    activity.kolams = new ArrayList<>();
                    activity.loadPage(0);
                } else {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.no_dataly.setVisibility(View.VISIBLE);
                    activity.nodata.setText("இணைய இணைப்பை சரிபார்க்கவும்");
                    activity.retryButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
