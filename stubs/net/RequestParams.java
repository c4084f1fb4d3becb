// Stand-in for a media3 analytics value (likely androidx.media3.exoplayer.source.LoadEventInfo) as the copied listener code names it (net.RequestParams): it is only passed along.
package net;

public class RequestParams {
}
