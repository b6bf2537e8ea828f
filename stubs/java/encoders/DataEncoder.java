// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide Encoder).
package encoders;

public interface DataEncoder {
    boolean encodeToFile(Object data, java.io.File file, Options options);
}
