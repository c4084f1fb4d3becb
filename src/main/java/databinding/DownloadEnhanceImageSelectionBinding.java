/*
 * Binds the download choice dialog: bind finds the free row, the pro row and the sale label under
 * the given root in turn and builds the binding, or throws naming the first view not found.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding of download_enhance_image_selection_dialog: the free and pro download rows and the
 * sale badge on the pro row.
 */
public final class DownloadEnhanceImageSelectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout vFree;
    public final LinearLayout vPro;
    public final TextView tvSale;

    /**
     * Private, so bind is the only way in and every field it receives is non-null.
     */
    private DownloadEnhanceImageSelectionBinding(LinearLayout root, LinearLayout vFree, LinearLayout vPro, TextView tvSale) {
        this.root = root;
        this.vFree = vFree;
        this.vPro = vPro;
        this.tvSale = tvSale;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Takes an already inflated root; there is no inflate here. The root must also be a
     * LinearLayout for the cast below.
     */
    public static DownloadEnhanceImageSelectionBinding bind(View rootView) {
        int id = R.id.vFree;
        LinearLayout vFree = ViewBindings.findChildViewById(rootView, id);
        if (vFree != null) {
            id = R.id.vPro;
            LinearLayout vPro = ViewBindings.findChildViewById(rootView, id);
            if (vPro != null) {
                id = R.id.tvSale;
                TextView tvSale = ViewBindings.findChildViewById(rootView, id);
                if (tvSale != null) {
                    return new DownloadEnhanceImageSelectionBinding((LinearLayout) rootView, vFree, vPro, tvSale);
                }
            }
        }
        // id holds the last looked-up id, so the message names the first absent view in the order
        // vFree, vPro, tvSale.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
