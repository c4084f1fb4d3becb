/*
 * Holds views for a download limit layout whose root is a linear layout. Several fields are
 * aliases: btnClose is the same ImageButton as imageButton, btnSubscribe and btnWatchAds are the
 * same layouts as contentLayout and secondaryLayout, and tvSaveUsedTitle is the same TextView as
 * textView. The image views and the other text views passed in are dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DownloadLimitBinding {
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ImageButton imageButton;
    public final LinearLayout rootLayout;
    public final ConstraintLayout secondaryLayout;
    public final TextView textView;
    public final ImageButton btnClose;
    public final ConstraintLayout btnSubscribe;
    public final ConstraintLayout btnWatchAds;
    public final TextView tvSaveUsedTitle;

    public DownloadLimitBinding(LinearLayout rootLayout, ImageButton imageButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootLayout = rootLayout;
        this.imageButton = imageButton;
        this.contentLayout = constraintLayout;
        this.secondaryLayout = constraintLayout2;
        this.divider = view;
        // Both textView and tvSaveUsedTitle take the second TextView argument, not the first.
        this.textView = textView2;
        this.btnClose = imageButton;
        this.btnSubscribe = constraintLayout;
        this.btnWatchAds = constraintLayout2;
        this.tvSaveUsedTitle = textView2;
    }
}
