/*
 * Inflates or wraps the save_image_success_dialog layout and holds its root FrameLayout and its
 * vContent text view. Both inflate forms end in bind, which casts the given view to FrameLayout
 * and looks up vContent through BindingViews.require.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ixvelio.app.remove.R;

/**
 * View binding of the short "saved" notice (save_image_success_dialog).
 */
public final class SaveImageSuccessDialogBinding {
    public final FrameLayout root;
    public final TextView vContent;

    public SaveImageSuccessDialogBinding(FrameLayout root, TextView vContent) {
        this.root = root;
        this.vContent = vContent;
    }

    public static SaveImageSuccessDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SaveImageSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached, and addView below does the attaching. Parent must be
        // non-null when attachToParent is true. With a null parent the layout's own root layout
        // params are not applied.
        View view = inflater.inflate(R.layout.save_image_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SaveImageSuccessDialogBinding bind(View view) {
        return new SaveImageSuccessDialogBinding((FrameLayout) view,
                BindingViews.require(view, R.id.vContent, "vContent"));
    }
}
