/*
 * Holds the views of the anime announcement dialog as public final fields for the dialog code to
 * read.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.TextView;

/**
 * Views of anime_announcement_dialog; the root is passed twice, as root and as container.
 */
public final class AnimeAnnouncementDialogBinding {
    public final ConstraintLayout root;
    public final ImageView arrow;
    public final ConstraintLayout rootView;
    public final ImageButton ibClose;
    public final LottieAnimationView layoutImage;
    public final TextView tvMessage;
    public final TextView vPrimary;

    /**
     * Public and unchecked: each argument is stored as given, so a null passed in stays null, and
     * root and rootView are kept as separate fields whatever the caller passes.
     */
    public AnimeAnnouncementDialogBinding(ConstraintLayout root, ImageView arrow, ConstraintLayout rootView, ImageButton ibClose, LottieAnimationView layoutImage, TextView tvMessage, TextView vPrimary) {
        this.root = root;
        this.arrow = arrow;
        this.rootView = rootView;
        this.ibClose = ibClose;
        this.layoutImage = layoutImage;
        this.tvMessage = tvMessage;
        this.vPrimary = vPrimary;
    }
}
