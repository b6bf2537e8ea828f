// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (play-services-appset's app set ID store).
package appset;

public class AppSetIdStore {
    public android.content.Context context;
}
