/*
 * Finds and holds the views of the saved-image popup. inflate creates the layout and hands it to
 * bind, which looks up each child by id in a fixed order, stops at the first one absent, and then
 * casts the found views to the field types.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.MiniNativeAdView;

/**
 * Views of dialog_save_finish, the saved-image popup.
 */
public final class DialogSaveFinishBinding {
    /**
     * Needs no lookup: it is the view that bind receives, cast to LinearLayout.
     */
    public final LinearLayout root;
    public final View statusBar;
    public final LinearLayout contentLayout;
    public final ImageButton btnClose;
    public final ImageButton btnHome;
    public final ImageView imgResult;
    public final TextView tvOutputSize;
    public final View vNew;
    public final View tvShare;
    public final View unlockPro;
    public final EpoxyRecyclerView rvServices;
    public final View viewDivider;
    public final MiniNativeAdView miniNativeAd;

    public DialogSaveFinishBinding(LinearLayout root, View statusBar, LinearLayout contentLayout, ImageButton btnClose, ImageButton btnHome, ImageView imgResult, TextView tvOutputSize, View vNew, View tvShare, View unlockPro, EpoxyRecyclerView rvServices, View viewDivider, MiniNativeAdView miniNativeAd) {
        this.root = root;
        this.statusBar = statusBar;
        this.contentLayout = contentLayout;
        this.btnClose = btnClose;
        this.btnHome = btnHome;
        this.imgResult = imgResult;
        this.tvOutputSize = tvOutputSize;
        this.vNew = vNew;
        this.tvShare = tvShare;
        this.unlockPro = unlockPro;
        this.rvServices = rvServices;
        this.viewDivider = viewDivider;
        this.miniNativeAd = miniNativeAd;
    }

    public static DialogSaveFinishBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout parameters are not applied until the
        // caller attaches it.
        return bind(inflater.inflate(R.layout.dialog_save_finish, null, false));
    }

    /** Binds an inflated dialog_save_finish; throws naming the first missing view. */
    public static DialogSaveFinishBinding bind(View view) {
        // Position i here must match views[i] in the constructor call below; adding or reordering
        // an id means changing both, or a view lands in the wrong field or a cast fails.
        int[] ids = {R.id.statusBar, R.id.contentLayout, R.id.btnClose, R.id.btnHome, R.id.imgResult, R.id.tvOutputSize, R.id.vNew, R.id.tvShare, R.id.unlockPro, R.id.rvServices, R.id.viewDivider, R.id.miniNativeAd};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The message carries the resource name of the id not found, such as the name of
                // rvServices when that list is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // A root that is not a LinearLayout, or a child of another type than its field, throws
        // ClassCastException here instead of a missing-view error.
        return new DialogSaveFinishBinding((LinearLayout) view, views[0], (LinearLayout) views[1], (ImageButton) views[2], (ImageButton) views[3], (ImageView) views[4], (TextView) views[5], views[6], views[7], views[8], (EpoxyRecyclerView) views[9], views[10], (MiniNativeAdView) views[11]);
    }
}
