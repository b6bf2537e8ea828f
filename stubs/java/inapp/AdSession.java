// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Firebase In-App Messaging's display).
package inapp;

public class AdSession {
    public display.MessageWindowManager windowManager;
    public android.app.Application application;
}
