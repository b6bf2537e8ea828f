// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (the fields of lifecycle-process ProcessLifecycleOwner it reads).
package androidx.lifecycle;

public class ProcessLifecycleOwnerInternals {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry lifecycleRegistry;
}
