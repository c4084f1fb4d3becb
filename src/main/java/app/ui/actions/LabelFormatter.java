/*
 * Declares one operation that turns a media Format into a display label.
 */
package app.ui.actions;

import androidx.media3.common.Format;

public interface LabelFormatter {

    String formatLabel(Format format);
}
