/*
 * Holds the permission dialog's image, message and cancel/go-to-settings rows in public final
 * fields.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of dialog_permission.
 */
public final class DialogPermissionBinding {
    public final ConstraintLayout root;
    /**
     * Same object as root; the constructor assigns both from one argument.
     */
    public final ConstraintLayout rootView;
    public final ImageView imgPermission;
    public final TextView tvPermission;
    public final LinearLayout vCancel;
    public final LinearLayout vGoSetting;

    /**
     * Takes no separate rootView argument and does no null checks.
     */
    public DialogPermissionBinding(ConstraintLayout root, ImageView imgPermission, TextView tvPermission, LinearLayout vCancel, LinearLayout vGoSetting) {
        this.root = root;
        this.rootView = root;
        this.imgPermission = imgPermission;
        this.tvPermission = tvPermission;
        this.vCancel = vCancel;
        this.vGoSetting = vGoSetting;
    }
}
