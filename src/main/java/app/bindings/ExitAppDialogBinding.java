package app.bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import ixvelio.app.remove.customview.NativeAdView;
import android.widget.TextView;

/**
 * Views of dialog_exit_app; nativeAd is the view with id native_ad.
 */
public final class ExitAppDialogBinding {
    public final ConstraintLayout root;
    public final LinearLayout btnCancel;
    public final ImageButton btnClose;
    public final LinearLayout btnExit;
    public final NativeAdView nativeAd;
    public final TextView title;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    public ExitAppDialogBinding(ConstraintLayout root, LinearLayout btnCancel, ImageButton btnClose, LinearLayout btnExit, NativeAdView nativeAd, TextView title, TextView tvCancel, TextView tvConfirm) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.nativeAd = nativeAd;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
