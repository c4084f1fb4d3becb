// Stand-in for a media3 analytics value (likely androidx.media3.exoplayer.source.MediaLoadData) as the copied listener code names it (net.ResponseParams): it is only passed along.
package net;

public class ResponseParams {
}
