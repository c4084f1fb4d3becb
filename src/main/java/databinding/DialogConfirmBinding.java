/*
 * Holds the confirm dialog's title, content and cancel/confirm views in public final fields.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of dialog_confirm: texts and the cancel and confirm rows.
 */
public final class DialogConfirmBinding {
    public final LinearLayout root;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final LinearLayout vCancel;
    public final LinearLayout vConfirm;

    /**
     * Stores each argument as given, with no null checks. The cancel and confirm rows and their
     * labels are separate fields, so click handlers and text can target either.
     */
    public DialogConfirmBinding(LinearLayout root, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, LinearLayout vCancel, LinearLayout vConfirm) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vCancel = vCancel;
        this.vConfirm = vConfirm;
    }
}
