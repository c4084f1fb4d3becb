/*
 * Holds the enhance announcement dialog's views, including the before, after and thumb images and
 * the primary button, in public final fields.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of enhance_image_announcement_dialog.
 */
public final class EnhanceImageAnnouncementDialogBinding {
    public final ConstraintLayout root;
    public final ImageButton ibClose;
    public final ImageView ivAfter;
    public final ImageView ivBefore;
    public final ImageView ivThumb;
    public final LinearLayout layoutImage;
    public final TextView tvMessage;
    public final AppCompatButton vPrimary;

    /**
     * Stores every argument as given, with no null checks. vPrimary is an AppCompatButton here,
     * unlike the TextView of the same name in the anime dialog binding.
     */
    public EnhanceImageAnnouncementDialogBinding(ConstraintLayout root, ImageButton ibClose, ImageView ivAfter, ImageView ivBefore, ImageView ivThumb, LinearLayout layoutImage, TextView tvMessage, AppCompatButton vPrimary) {
        this.root = root;
        this.ibClose = ibClose;
        this.ivAfter = ivAfter;
        this.ivBefore = ivBefore;
        this.ivThumb = ivThumb;
        this.layoutImage = layoutImage;
        this.tvMessage = tvMessage;
        this.vPrimary = vPrimary;
    }
}
