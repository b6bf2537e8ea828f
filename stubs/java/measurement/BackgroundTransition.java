// Stand-in declaration for a library-internal type used by androidx/activity/d_2 (play-services-measurement's background-transition task).
package measurement;

public class BackgroundTransition {
    public common.PairedAction owner;
    public long eventTime;
    public long elapsedTime;
}
