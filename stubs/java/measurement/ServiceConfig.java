// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (play-services-measurement's log channels).
package measurement;

public class ServiceConfig {
    public EventSink levelOneSink;
    public EventSink levelTwoActiveSink;
    public EventSink levelTwoNonGaSink;
    public EventSink levelTwoGaSink;
    public EventSink levelFourSink;
    public EventSink levelFiveActiveSink;
    public EventSink levelFiveNonGaSink;
    public EventSink levelFiveGaSink;
    public EventSink defaultSink;
}
