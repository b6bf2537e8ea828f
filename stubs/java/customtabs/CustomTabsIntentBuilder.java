// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (androidx.browser CustomTabsIntent).
package customtabs;

import android.content.Intent;

public class CustomTabsIntentBuilder {
    public Object menuItems, toolbarItems, startAnimationBundle;
    public Object intent = new Intent("android.intent.action.VIEW");
    public boolean instantAppsEnabled = true;

    public CustomTabsIntentBuilder(int kind) {
    }
}
