/*
 * Compound view of an icon and a text label, inflated from horizontal_tool_item_view into itself.
 * The constructor requires both child views, and throws with the missing id's name otherwise. It
 * then sets the label and icon from the HORIZONTAL_TOOL_ITEM_VIEW styled attributes. The setters
 * later replace either one through the binding.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import attrs.Styleables;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.HeaderItemBinding;

import ixvelio.app.remove.R;

public final class HorizontalToolItemView extends ConstraintLayout {

    public final HeaderItemBinding binding;

    public HorizontalToolItemView(Context context, AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.horizontal_tool_item_view, this);
        int missingId = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(this, R.id.icon);
        if (icon != null) {
            missingId = R.id.text;
            TextView text = ViewBindings.findChildViewById(this, R.id.text);
            if (text != null) {
                this.binding = new HeaderItemBinding(this, icon, text);
                // Index 1 is read as the label and index 0 as the icon. An unset attribute yields
                // null, which leaves the text empty and the image cleared.
                TypedArray attributes = context.getTheme().obtainStyledAttributes(set, Styleables.HORIZONTAL_TOOL_ITEM_VIEW, 0, 0);
                Intrinsics.checkNotNullExpressionValue(attributes, "context.theme.obtainStyl\u2026zontalToolItemView, 0, 0)");

                try {
                    String label = attributes.getString(1);
                    Drawable drawable = attributes.getDrawable(0);
                    text.setText(label);
                    icon.setImageDrawable(drawable);
                } finally {
                    // recycle sits in finally so the TypedArray is returned even if setting a
                    // value throws.
                    attributes.recycle();
                }
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setDrawableRes(int drawableRes) {
        // Replaces whatever icon the styled attribute supplied.
        this.binding.imageView.setImageResource(drawableRes);
    }

    public final void setText(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.binding.textView.setText(text);
    }

    /**
     * Overload that takes a string resource id instead of text.
     */
    public final void setText(int textRes) {
        this.binding.textView.setText(textRes);
    }
}
