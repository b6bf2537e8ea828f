// Stand-in declaration for a library-internal type used by app/graph/AdHelper (FirebaseApp).
package appcore;

import android.content.Context;

public class AppInstance {
    public Context context;

    /**
     * Never throws here, unlike FirebaseApp, which throws once deleted.
     */
    public void checkNotDeleted() {
    }

    public String getPersistenceKey() {
        return "";
    }
}
