// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc scheduled runnable).
package rpc;

public class DownloadRunnable {
    public boolean cancelled;
}
