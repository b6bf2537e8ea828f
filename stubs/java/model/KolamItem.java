// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (kind 25's target; nothing constructs that kind).
package model;

public class KolamItem {
    public boolean active;
    public boolean blocked;
}
