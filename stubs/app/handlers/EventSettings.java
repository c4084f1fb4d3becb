// Stand-in for a media3 analytics value (likely androidx.media3.exoplayer.DecoderReuseEvaluation) as the copied listener code names it (app.handlers.EventSettings): it is only passed along.
package app.handlers;

public class EventSettings {
}
