// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide ArrayPool).
package pools;

public class ArrayPool {
    public Object get(int size, Class arrayClass) {
        return new byte[size];
    }

    public void put(Object array) {
    }
}
