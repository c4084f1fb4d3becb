// Stand-in for a listener event of the ExoPlayer copy in the ads SDK, under its R8 name ab.dl0
// (the ExoPlayer copy built into the ads SDK, not served here): the event time, a value and the kind of call it makes.
package ab;

public class dl0 {
    public final yg2 eventTime;
    public final Object value;
    public final int kind;

    public dl0(yg2 eventTime, Object value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
