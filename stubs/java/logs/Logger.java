// Stand-in declaration for a library-internal type used by analytics/BundleRpcClient (Play Core logger).
package logs;

import android.util.Log;

public class Logger {
    public void error(String format, Object[] args) {
        Log.e("AssetPackLog", String.format(format, args));
    }
}
