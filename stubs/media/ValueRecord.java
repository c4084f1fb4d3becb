// Stand-in for a media3 analytics value (likely androidx.media3.common.VideoSize) as the copied listener code names it (media.ValueRecord): it is only passed along.
package media;

public class ValueRecord {
}
