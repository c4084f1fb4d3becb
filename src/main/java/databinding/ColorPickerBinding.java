/*
 * Wraps the colour picker layout: inflate builds it and optionally attaches it, bind finds the hex
 * field, the preview and the two buttons, and the private constructor keeps them for the fragment
 * to wire up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.R;

/**
 * View binding of fragment_color_picker: the hex field, the colour preview, apply and close.
 */
public final class ColorPickerBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final EditText hexInput;
    @NonNull public final View colorPreview;
    @NonNull public final Button applyButton;
    @NonNull public final Button closeButton;

    private ColorPickerBinding(@NonNull LinearLayout rootView, @NonNull EditText hexInput,
            @NonNull View colorPreview, @NonNull Button applyButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.hexInput = hexInput;
        this.colorPreview = colorPreview;
        this.applyButton = applyButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes parent to inflate so the layout params come from it, but always with attachToRoot
     * false. It then adds the root by hand only when attachToParent is true and parent is
     * non-null; with a null parent the root is returned unattached.
     */
    @NonNull
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_color_picker, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All four lookups run before the check, and one message covers any missing view, so it does
     * not say which id was absent.
     */
    @NonNull
    public static ColorPickerBinding bind(@NonNull View rootView) {
        EditText hexInput = rootView.findViewById(R.id.hexInput);
        View colorPreview = rootView.findViewById(R.id.colorPreview);
        Button applyButton = rootView.findViewById(R.id.applyButton);
        Button closeButton = rootView.findViewById(R.id.closeButton);
        if (hexInput == null || colorPreview == null || applyButton == null || closeButton == null) {
            throw new NullPointerException("Missing required view in fragment_color_picker");
        }
        // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
        return new ColorPickerBinding((LinearLayout) rootView, hexInput, colorPreview, applyButton, closeButton);
    }
}
