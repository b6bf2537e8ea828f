// Stand-in declaration for a library-internal type used by analytics/BundleRpcClient (glide Transformation).
package common;

import com.bumptech.glide.load.Options;

import values.ValueHolder;

public interface ValueTransform {
    ValueHolder apply(ValueHolder value, Options options);
}
