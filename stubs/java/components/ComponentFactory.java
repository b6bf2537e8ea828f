// Stand-in declaration for a library-internal type used by analytics/BundleRpcClient (firebase ComponentFactory).
package components;

import androidx.appcompat.widget.b4_2;

public interface ComponentFactory {
    Object create(b4_2 container);
}
