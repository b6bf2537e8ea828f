// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (glide ActiveResources).
package engine;

public class ActiveResourceTracker {
    public java.lang.ref.ReferenceQueue<Object> referenceQueue = new java.lang.ref.ReferenceQueue<>();

    public void cleanupReference(ResourceReference reference) {
    }
}
