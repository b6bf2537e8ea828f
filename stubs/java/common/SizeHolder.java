// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (a material item size).
package common;

public class SizeHolder {
    public int width;
    public boolean checkable;
}
