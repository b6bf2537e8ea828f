// Stand-in declaration for a library-internal type used by app/lifecycle/* (glide LifecycleListener).
package app.lifecycle;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
