// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (gms ApiException).
package errors;

public class ApiException extends Exception {
    public Status status;

    public static class Status {
        public int statusCode;
    }
}
