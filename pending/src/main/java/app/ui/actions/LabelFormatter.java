package app.ui.actions;

import player.MediaFormat2;

/**
 * Produces the display label for a media format.
 */
public interface LabelFormatter {

    String formatLabel(MediaFormat2 format);
}
