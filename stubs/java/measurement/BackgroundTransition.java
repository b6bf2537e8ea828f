// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (play-services-measurement's background-transition task).
package measurement;

public class BackgroundTransition {
    public common.PairedAction owner;
    public long eventTime;
    public long elapsedTime;
}
