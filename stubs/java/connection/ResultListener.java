// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (play-services-measurement's network-load callback).
package connection;

public interface ResultListener {
    void onLoadFailed(String name, int exitCode, Throwable exception, byte[] data, java.util.Map responseHeaders);
}
