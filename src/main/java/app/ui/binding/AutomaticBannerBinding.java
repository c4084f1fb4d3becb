/*
 * Keeps only the root constraint layout of an automatic banner; the three linear layouts and the
 * image view passed to the constructor are not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AutomaticBannerBinding {
    public final ConstraintLayout rootLayout;

    public AutomaticBannerBinding(ConstraintLayout rootLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView) {
        this.rootLayout = rootLayout;
    }
}
