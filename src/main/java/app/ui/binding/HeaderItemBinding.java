/*
 * Holds the divider, image and text of a header item, storing every constructor argument as is; it
 * has no separate root view field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class HeaderItemBinding {
    public final View divider;
    public final ImageView imageView;
    public final TextView textView;

    public HeaderItemBinding(View divider, ImageView imageView, TextView textView) {
        this.divider = divider;
        this.imageView = imageView;
        this.textView = textView;
    }
}
