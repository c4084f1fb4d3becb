/*
 * Epoxy row for a Restyle style tile that binds straight into its root View instead of a holder,
 * so the name and thumbnail views are looked up on every bind. Coil loads the thumbnail
 * asynchronously into the ImageView, and the root's selected flag drives the frame. The listener
 * is attached only while the row is bound. Equality counts text, URL and selection but only
 * whether a listener exists, so Epoxy rebinds when content changes and not when a new listener
 * instance arrives.
 */
package app.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import coil.Coil;
import coil.request.ImageRequest;
import ixvelio.app.remove.R;

/**
 * One style tile of the Restyle list: thumbnail, name, the selected frame and the click listener.
 * Fields are written after markMutation, which flags writes made after the model was added.
 */
public class EffectItemModel extends EpoxyModel<View> {
    /**
     * This and name default to empty strings rather than null, so equals and hashCode call methods
     * on them without null checks.
     */
    public String thumbnailUrl = "";
    public String name = "";
    public boolean selected = false;
    public View.OnClickListener clickListener = null;

    /** Must run before each field write (epoxy's change check). */
    public final void markMutation() {
        onMutation();
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        // super.addTo adds the model, and addWithDebugValidation then lets Epoxy's checks,
        // including markMutation, compare later state with the state at the time of adding.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_restyle_effect;
    }

    @Override
    public void bind(@NonNull View view) {
        super.bind(view);
        ImageView thumbnail = view.findViewById(R.id.restyleEffectThumbnail);
        TextView nameView = view.findViewById(R.id.restyleEffectName);
        nameView.setText(name);
        view.setSelected(selected);
        // An empty URL skips the image request entirely.
        if (!thumbnailUrl.isEmpty()) {
            ImageRequest request = new ImageRequest.Builder(view.getContext())
                    .data(thumbnailUrl)
                    .target(thumbnail)
                    .build();
            Coil.imageLoader(view.getContext()).enqueue(request);
        }
        // When clickListener is null, this call also clears any listener left on a recycled view.
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull View view) {
        super.unbind(view);
        // Clearing the listener on unbind stops a recycled view from firing the previous tile's
        // action.
        view.setOnClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EffectItemModel) || !super.equals(o)) return false;
        EffectItemModel that = (EffectItemModel) o;
        // The listener is compared only by presence, for the same reason as in hashCode below.
        return selected == that.selected
                && thumbnailUrl.equals(that.thumbnailUrl)
                && name.equals(that.name)
                && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + thumbnailUrl.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (selected ? 1 : 0);
        // This contributes 1 or 0 to match the presence-only check in equals.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }
}
