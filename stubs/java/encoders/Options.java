// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide Options).
package encoders;

public class Options {
}
