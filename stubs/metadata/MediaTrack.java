// Stand-in for a media3 analytics value (likely androidx.media3.common.Metadata) as the copied listener code names it (metadata.MediaTrack): it is only passed along.
package metadata;

public class MediaTrack {
}
