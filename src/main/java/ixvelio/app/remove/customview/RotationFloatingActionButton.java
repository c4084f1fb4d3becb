/*
 * A frame around one icon image, with a background drawable, whose icon turns by an animated
 * rotation. setOnClickListener stores the caller's listener and always installs
 * internalClickListener, a ClickActionListener built with this view, on the frame. rotationState
 * starts at 1; collapse moves it from 2 back to 1 by turning the icon −45 degrees. rotate sets
 * isRotated before starting the 200 ms animation and attaches a ViewEndAction built with this view
 * as its end action.
 */
package ixvelio.app.remove.customview;

import ab.ya0;

import actions.ViewEndAction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.remove.click.ClickActionListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ixvelio.app.remove.R;

import widgets.RotationFloatingActionButtonBinding;

public final class RotationFloatingActionButton extends FrameLayout {
    public static final int DEFAULT_STYLE = 0;

    @NotNull
    public final RotationFloatingActionButtonBinding binding;
    public boolean isRotated;
    public int rotationState;

    @Nullable
    public View.OnClickListener userClickListener;

    @NotNull
    public final View.OnClickListener internalClickListener;

    public RotationFloatingActionButton(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.rotation_floating_action_button, this);
        // The icon is the single required child; the exception names its ID when it is missing.
        ImageView imageView = (ImageView) ya0.f(this, R.id.icon);
        if (imageView == null) {
            String resourceName = getResources().getResourceName(R.id.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new RotationFloatingActionButtonBinding(this, imageView);
        // 1 is the starting state, in which collapse does nothing.
        this.rotationState = 1;
        this.internalClickListener = new ClickActionListener(this, 0);
        setBackgroundResource(R.drawable.bg_rotation_floating_action_button);
    }

    public final void collapse() {
        // The guard makes collapse act only from state 2, so repeated calls don't keep turning the
        // icon.
        if (this.rotationState == 2) {
            this.rotationState = 1;
            rotate(-45.0f);
        }
    }

    public final void rotate(float degrees) {
        // rotationBy adds to the icon's current rotation rather than setting it, so 45 followed by
        // −45 brings it back to 0.
        this.isRotated = true;
        ((ImageView) this.binding.icon).animate().rotationBy(degrees).setDuration(200L).withEndAction(new ViewEndAction(this, 2)).start();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.userClickListener = onClickListener;
        // The frame always gets the internal listener, even when the caller passes null; only the
        // stored userClickListener changes.
        super.setOnClickListener(this.internalClickListener);
    }
}
