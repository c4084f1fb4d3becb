/*
 * Keeps the button's FrameLayout root and its ImageView. The constructor sets both once, and
 * getRoot() returns the frame.
 */
package widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of rotation_floating_action_button, merged into the button itself.
 */
public final class RotationFloatingActionButtonBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final ImageView icon;

    public RotationFloatingActionButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
