// Stand-in declaration for a library-internal type used by analytics/BundleRpcClient (Play Core asset-pack logger holder).
package common;

import logs.Logger;

public class AssetPackLog {
    public static final Logger LOGGER = new Logger();
}
