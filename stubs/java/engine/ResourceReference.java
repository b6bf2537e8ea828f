// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (glide ActiveResources.ResourceWeakReference).
package engine;

public class ResourceReference extends java.lang.ref.WeakReference<Object> {
    public ResourceReference(Object referent, java.lang.ref.ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
