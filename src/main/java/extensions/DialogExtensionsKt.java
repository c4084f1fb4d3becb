/*
 * Builds the dialog, fills its public fields and shows it through the activity's support fragment
 * manager under the fixed tag ConfirmDialogFragment.
 */
package extensions;

import androidx.fragment.app.FragmentActivity;

import app.ui.ConfirmDialogFragment;
import ixvelio.app.remove.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirmation popup helper: shows a ConfirmDialogFragment with the given texts; confirm runs
 * onConfirm and cancel runs onCancel. A null cancelText uses the common "Cancel" label.
 */
public final class DialogExtensionsKt {
    private DialogExtensionsKt() {
    }

    public static void showConfirmDialog(FragmentActivity activity, String title, String content,
            String cancelText, String confirmText, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.title = title;
        dialog.content = content;
        // Only null selects the common_cancel string resource; any other value is shown as given.
        dialog.cancelText = cancelText != null ? cancelText : activity.getString(R.string.common_cancel);
        dialog.confirmText = confirmText;
        dialog.onConfirm = onConfirm;
        dialog.onCancel = onCancel;
        // show commits a fragment transaction, so calling this after the activity has saved its
        // state throws IllegalStateException.
        dialog.show(activity.getSupportFragmentManager(), "ConfirmDialogFragment");
    }

    /** Default-argument form: bit 4 of mask leaves cancelText at its default (null). */
    public static void showConfirmDialog$default(FragmentActivity activity, String title, String content,
            String cancelText, String confirmText, Function0 onConfirm, Function0 onCancel, int mask, Object unused) {
        // Only the flag with value 4 is tested: mask 4 or 6 turns cancelText into null, while mask
        // 3 passes it through. The trailing Object is never read.
        if ((mask & 4) != 0) {
            cancelText = null;
        }
        showConfirmDialog(activity, title, content, cancelText, confirmText, onConfirm, onCancel);
    }
}
