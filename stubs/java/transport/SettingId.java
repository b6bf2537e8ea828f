// Stand-in declaration for a library-internal type used by app/graph/AdHelper (okhttp Settings ids).
package transport;

public enum SettingId {
    ;
    public int id;
}
