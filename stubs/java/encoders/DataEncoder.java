// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide Encoder, with the method name the code calls).
package encoders;

import com.bumptech.glide.load.Options;

public interface DataEncoder {
    boolean encodeToFile(Object data, java.io.File file, Options options);
}
