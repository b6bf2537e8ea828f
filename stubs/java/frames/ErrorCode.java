// Stand-in declaration for a library-internal type used by app/graph/AdHelper (okhttp ErrorCode).
package frames;

/**
 * Declares no constants, unlike okhttp ErrorCode, which lists the HTTP/2 error codes.
 */
public enum ErrorCode {
}
