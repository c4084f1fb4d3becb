/*
 * Finds and holds the views of the restyle screen. inflate creates the layout and passes it to
 * bind, which looks up each required child in turn and builds the binding only when all six are
 * found; otherwise it throws, naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.otaliastudios.zoom.ZoomImageView;

import ixvelio.app.remove.R;

/**
 * View binding of activity_restyle. The image pad is read as vSnapPad by some callers and as
 * snapPad by others; both name the same view.
 */
public final class RestyleBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final Button ibBack;
    @NonNull public final Button applyButton;
    @NonNull public final ZoomImageView vSnapPad;
    @NonNull public final ZoomImageView snapPad;
    @NonNull public final Button btnCompare;
    @NonNull public final EpoxyRecyclerView effects;
    @NonNull public final View blockView;

    /**
     * Private, so bind is the only way to get an instance and every field has passed its null
     * check.
     */
    private RestyleBinding(@NonNull FrameLayout rootView, @NonNull Button ibBack,
            @NonNull Button applyButton, @NonNull ZoomImageView vSnapPad,
            @NonNull Button btnCompare, @NonNull EpoxyRecyclerView effects,
            @NonNull View blockView) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.applyButton = applyButton;
        this.vSnapPad = vSnapPad;
        this.snapPad = vSnapPad;
        this.btnCompare = btnCompare;
        this.effects = effects;
        this.blockView = blockView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestyleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters apply only once the caller adds it
        // to a container.
        return bind(inflater.inflate(R.layout.activity_restyle, null, false));
    }

    @NonNull
    public static RestyleBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup fails and the nesting falls
        // through, it names exactly that view; a missing btnCompare, for example, leaves id equal
        // to R.id.btnCompare.
        int id = R.id.ibBack;
        Button ibBack = ViewBindings.findChildViewById(rootView, id);
        if (ibBack != null) {
            id = R.id.applyButton;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton != null) {
                id = R.id.vSnapPad;
                ZoomImageView vSnapPad = ViewBindings.findChildViewById(rootView, id);
                if (vSnapPad != null) {
                    id = R.id.btnCompare;
                    Button btnCompare = ViewBindings.findChildViewById(rootView, id);
                    if (btnCompare != null) {
                        id = R.id.effects;
                        EpoxyRecyclerView effects = ViewBindings.findChildViewById(rootView, id);
                        if (effects != null) {
                            id = R.id.blockView;
                            View blockView = ViewBindings.findChildViewById(rootView, id);
                            if (blockView != null) {
                                // A root that is not a FrameLayout throws ClassCastException here
                                // even when every child was found.
                                return new RestyleBinding((FrameLayout) rootView, ibBack,
                                        applyButton, vSnapPad, btnCompare, effects, blockView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
