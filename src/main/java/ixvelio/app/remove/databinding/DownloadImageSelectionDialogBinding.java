/*
 * Unlike the require-based bindings in this package, every view is looked up with plain
 * findViewById and nothing is checked, so an id missing from the layout leaves its field null and
 * the failure surfaces only on first use.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.remove.R;

/**
 * The views of download_image_selection_dialog, the quality tier sheet.
 */
public final class DownloadImageSelectionDialogBinding {
    public final View root;
    public final ImageButton ibClose;
    public final View vStandardQuality;
    public final View vHighQuality;
    public final View vBestQuality;
    public final TextView textHighQuality;
    public final TextView textBestQuality;
    public final ImageView ivProBadge;
    public final TextView tvSale;

    /**
     * Private, so instances come only from inflate.
     */
    private DownloadImageSelectionDialogBinding(View root) {
        this.root = root;
        this.ibClose = root.findViewById(R.id.ibClose);
        this.vStandardQuality = root.findViewById(R.id.vStandardQuality);
        this.vHighQuality = root.findViewById(R.id.vHighQuality);
        this.vBestQuality = root.findViewById(R.id.vBestQuality);
        this.textHighQuality = root.findViewById(R.id.textHighQuality);
        this.textBestQuality = root.findViewById(R.id.textBestQuality);
        this.ivProBadge = root.findViewById(R.id.ivProBadge);
        this.tvSale = root.findViewById(R.id.tvSale);
    }

    public View getRoot() {
        return root;
    }

    public static DownloadImageSelectionDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching: the caller must place the root view
        // itself, and layout params set on the root in XML are dropped.
        return new DownloadImageSelectionDialogBinding(inflater.inflate(R.layout.download_image_selection_dialog, null, false));
    }
}
