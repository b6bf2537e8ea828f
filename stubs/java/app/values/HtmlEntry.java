// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (option entry).
package app.values;

public class HtmlEntry {
    public boolean isSet() {
        return false;
    }

    public int getValue() {
        return 0;
    }
}
