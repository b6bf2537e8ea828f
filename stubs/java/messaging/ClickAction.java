// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (in-app messaging dismiss type).
package messaging;

public enum ClickAction {
    /**
     * Only CLICK here; the in-app messaging dismiss type also has AUTO and SWIPE.
     */
    CLICK
}
