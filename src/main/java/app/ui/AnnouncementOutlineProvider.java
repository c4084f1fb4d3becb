/*
 * Gives the view a rounded-rectangle outline over its full bounds. The corner radius comes from
 * the announcement_corner_radius dimension, read through the dialog's resources each time the
 * outline is requested.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.fragment.app.DialogFragment;

import ixvelio.app.remove.R;

/**
 * Clips the background-removal announcement's card to rounded corners.
 */
public final class AnnouncementOutlineProvider extends ViewOutlineProvider {
    public final DialogFragment dialog;

    public AnnouncementOutlineProvider(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Fragment resources come from its context, so this throws if the dialog fragment is not
        // attached when the outline is requested.
        float radius = this.dialog.getResources().getDimension(R.dimen.announcement_corner_radius);
        // The bounds follow the view's current size: a 300x200 view gets a rectangle from (0,0) to
        // (300,200).
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
