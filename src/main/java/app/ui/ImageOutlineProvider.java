/*
 * Gives the view a rounded-rectangle outline covering its whole size. It shares the
 * announcement_corner_radius dimension with AnnouncementOutlineProvider and reads it through the
 * dialog's resources on every request.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.fragment.app.DialogFragment;

import ixvelio.app.remove.R;

/**
 * Clips the anime announcement's image to rounded corners.
 */
public final class ImageOutlineProvider extends ViewOutlineProvider {
    public final DialogFragment dialog;

    public ImageOutlineProvider(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // This throws if the dialog fragment is no longer attached, because its resources come
        // from that context.
        float radius = this.dialog.getResources().getDimension(R.dimen.announcement_corner_radius);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
