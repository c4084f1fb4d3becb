/*
 * Ratio list cell that inflates its own layout and keeps bindings to an icon, the icon's frame and
 * a title. It also stores a click listener, a selected flag and the CropRatio it stands for. The
 * setters only store values; none of them touches the views.
 */
package app.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RatioItemViewBinding;

import ixvelio.app.remove.R;

import z.e_2;

public final class RatioItemView extends FrameLayout {

    public final RatioItemViewBinding binding;

    // 32dp converted to pixels.
    public final int sizePx;

    public View.OnClickListener clickListener;
    public boolean itemSelected;
    public CropRatio ratio;

    public RatioItemView(Context context) {
        super(context, null);
        e_2.g(context, "context");
        // Inflated with attachToRoot false and then added explicitly, so the inflated
        // ConstraintLayout is this frame's only child.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.ratio_item_view, this, false);
        addView(viewInflate);
        // id always holds the view being looked up at that moment, so the exception at the end
        // names the missing one; a missing title gives the resource name of R.id.title.
        int id = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ab.ya0.f(viewInflate, R.id.icon);
        if (appCompatImageView != null) {
            id = R.id.icon_layout;
            FrameLayout frameLayout = (FrameLayout) ab.ya0.f(viewInflate, R.id.icon_layout);
            if (frameLayout != null) {
                // The root is itself the ConstraintLayout, so the binding receives it twice: as
                // its root and as a named view.
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                id = R.id.title;
                TextView textView = (TextView) ab.ya0.f(viewInflate, R.id.title);
                if (textView != null) {
                    this.binding = new RatioItemViewBinding(constraintLayout, appCompatImageView, frameLayout, constraintLayout, textView);
                    this.sizePx = util.DimensionUtils.toPx(context, 32);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * The ratio must be set with setRatio before this is read; while it is null, this path ends in
     * an exception instead of returning null.
     */
    public final CropRatio getRatio() {
        CropRatio cropRatio = this.ratio;
        if (cropRatio != null) {
            return cropRatio;
        }
        e_2.o("ratio");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Stores the flag only; the view's look does not change here.
     */
    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    public final void setRatio(CropRatio cropRatio) {
        e_2.g(cropRatio, "<set-?>");
        this.ratio = cropRatio;
    }
}
