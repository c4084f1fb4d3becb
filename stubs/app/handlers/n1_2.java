// Stand-in for media3 ExoPlayer's PlaybackInfo under the name n1_2 the copied code imports: e is
// the playback state handed to listeners.
package app.handlers;

public class n1_2 {
    public int e;
}
