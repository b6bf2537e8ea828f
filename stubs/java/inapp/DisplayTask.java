// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Firebase In-App Messaging's display task).
package inapp;

import display.AdSession;

public class DisplayTask {
    public AdSession display;
    public ui.BindingWrapper binding;
    public android.app.Activity activity;
}
