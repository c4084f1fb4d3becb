// Stand-in for androidx.media3.exoplayer.MediaSourceInfoHolder (package-private in media3 1.4.1,
// so the copied playlist timeline names it in its own package): a child source's uid and timeline.
package app.handlers;

import androidx.media3.common.Timeline;

public interface MediaSourceInfoHolder {
    Object getUid();

    Timeline getTimeline();
}
