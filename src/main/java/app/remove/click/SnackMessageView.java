/*
 * Custom LinearLayout that inflates the snack message layout and offers setters for its card
 * color, icon, message text and close action. The constructor binds the four child views by id and
 * keeps them in binding. Every setter reads binding, so the setters depend on construction having
 * succeeded.
 */
package app.remove.click;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import kotlin.jvm.functions.Function0;

import compat.DrawableLoader;

import viewbinding.SnackMessageViewBinding;

import kotlin.Unit;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class SnackMessageView extends LinearLayout {
    public SnackMessageViewBinding binding;

    public SnackMessageView(Context context) {
        super(context);
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // inflated FrameLayout becomes this layout's single child.
        View view = LayoutInflater.from(context).inflate(R.layout.snack_message_view, this, false);
        addView(view);
        // id is reassigned before each lookup, so when a view is missing it still holds the id
        // that failed. The checks run in the order icon, message, action, root.
        int id = R.id.tsbIcon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.tsbMessage;
            TextView message = (TextView) ViewBindings.findChildViewById(view, id);
            if (message != null) {
                id = R.id.tsbPrimaryAction;
                AppCompatImageButton primaryAction = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                if (primaryAction != null) {
                    id = R.id.tsbRoot;
                    CardView root = (CardView) ViewBindings.findChildViewById(view, id);
                    if (root != null) {
                        this.binding = new SnackMessageViewBinding((FrameLayout)view, icon, message, primaryAction, root);
                        return;
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        // Thrown with the resource name of the first missing child, for example the message id
        // when the icon exists but the message does not.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public final void setColor(int colorRes) {
        CardView cardView = (CardView) binding.root;
        Context context = getContext();
        Object lock = DrawableLoader.lock;
        // colorRes is a color resource id, not a raw color int, and it is resolved against this
        // view's context before use.
        cardView.setCardBackgroundColor(DrawableLoader.ColorResolver.resolve(context, colorRes));
    }

    public final void setIcon(int resource) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.icon;
        appCompatImageView.setImageResource(resource);
    }

    public final void setMessage(CharSequence message) {
        Intrinsics.checkNotNullParameter(message, "message");
        TextView textView = (TextView) binding.message;
        textView.setText(message);
    }

    public final void setOnClosePressedListener(Function0<Unit> onClose) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) binding.primaryAction;
        // Action code 0 makes the click handler invoke onClose. Each call replaces the button's
        // previous listener.
        appCompatImageButton.setOnClickListener(new ClickHandler(onClose, 0));
    }
}
