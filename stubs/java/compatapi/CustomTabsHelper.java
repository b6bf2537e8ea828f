// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (androidx ContextCompat.startActivity).
package compatapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CustomTabsHelper {
    public static void startActivity(Activity activity, Intent intent, Bundle options) {
        activity.startActivity(intent, options);
    }
}
