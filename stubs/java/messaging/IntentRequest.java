// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (firebase-messaging's bound-service intent request).
package messaging;

public class IntentRequest {
    public android.content.Intent intent;
    public com.google.android.gms.tasks.TaskCompletionSource<Void> completion;
}
