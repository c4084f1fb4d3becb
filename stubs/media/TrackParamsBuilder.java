// Stand-in for a media3 analytics value (likely the TrackSelectionParameters) as the copied
// listener code names it (media.TrackParamsBuilder): it is only passed along.
package media;

public class TrackParamsBuilder {
}
