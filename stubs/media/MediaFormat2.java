// Stand-in for a media3 analytics value (likely androidx.media3.common.Format) as the copied listener code names it (media.MediaFormat2): it is only passed along.
package media;

public class MediaFormat2 {
}
