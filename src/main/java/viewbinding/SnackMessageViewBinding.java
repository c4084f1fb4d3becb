/*
 * Holds the views of one snackbar message: an icon, the text, one action button and a card. The
 * constructor sets each of them once.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/**
 * The views of snack_message_view, bound by SnackMessageView.
 */
public final class SnackMessageViewBinding {
    /**
     * getRoot() returns this FrameLayout, not the CardView stored in root.
     */
    public final FrameLayout rootView;
    public final AppCompatImageView icon;
    public final TextView message;
    public final AppCompatImageButton primaryAction;
    public final CardView root;

    /**
     * The constructor does no null checks; callers pass views they have already found in the
     * layout.
     */
    public SnackMessageViewBinding(FrameLayout rootView, AppCompatImageView icon, TextView message, AppCompatImageButton primaryAction, CardView root) {
        this.rootView = rootView;
        this.icon = icon;
        this.message = message;
        this.primaryAction = primaryAction;
        this.root = root;
    }

    public View getRoot() {
        return rootView;
    }
}
