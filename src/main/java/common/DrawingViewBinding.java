/*
 * A plain holder with no inflate or bind, so the caller finds each view and passes it in. The
 * constructor takes one SnapDrawingView and copies it into every drawing field, so no caller can
 * make those fields disagree.
 */
package common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ixvelio.app.remove.customview.SnapDrawingView;

/**
 * View binding of the drawing pad's content (snap_edit_pad_view): the edited image, the original
 * shown while comparing, and the drawing view over them. Callers name the drawing view vIxveLio,
 * drawingView or snapDrawingView; the three fields hold the same view.
 */
public final class DrawingViewBinding {
    public final FrameLayout root;
    public final ImageView imgMain;
    public final ImageView imgOriginal;
    public final SnapDrawingView vIxveLio;
    public final SnapDrawingView drawingView;
    public final SnapDrawingView snapDrawingView;

    public DrawingViewBinding(FrameLayout root, ImageView imgMain, ImageView imgOriginal, SnapDrawingView vIxveLio) {
        this.root = root;
        this.imgMain = imgMain;
        this.imgOriginal = imgOriginal;
        this.vIxveLio = vIxveLio;
        // The fields are final and set only here, so any new alias field must also be assigned
        // from vIxveLio in this constructor.
        this.drawingView = vIxveLio;
        this.snapDrawingView = vIxveLio;
    }

    public View getRoot() {
        return root;
    }
}
