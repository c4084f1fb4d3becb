/*
 * Holds the views of a share dialog with a close button and two panels. Each stored view is
 * reachable under two names: root, btnClose, btnExit and btnShare are the same objects as
 * rootLayout, imageButton, leftPanel and rightPanel. The image view and four text views are not
 * stored.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ShareDialogBinding {
    public final ImageButton imageButton;
    public final LinearLayout leftPanel;
    public final ConstraintLayout rootLayout;
    public final LinearLayout rightPanel;
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    public final LinearLayout btnExit;
    public final LinearLayout btnShare;

    public ShareDialogBinding(ConstraintLayout rootLayout, ImageButton imageButton, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootLayout = rootLayout;
        this.imageButton = imageButton;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.root = rootLayout;
        this.btnClose = imageButton;
        this.btnExit = linearLayout;
        this.btnShare = linearLayout2;
    }
}
