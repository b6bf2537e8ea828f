// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Firebase In-App Messaging's layout config).
package display;

public class LayoutConfig {
    public Integer windowWidth;
    public Integer windowHeight;
    public Integer windowGravity;
    public int windowFlags;
    public boolean animate;
}
