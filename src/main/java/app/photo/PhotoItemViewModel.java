/*
 * Epoxy model for one photo thumbnail in a background list, bound to a PhotoItemView. Fluent
 * setters for the photo URL, thumbnail URL and photo type reject null and set bits 0 to 2 of
 * requiredFields, and addTo fails if any of those is missing. bindPhoto, or the diffing bind,
 * copies values into the view; handlePostBind then loads the thumbnail with Coil, toggles the two
 * selection overlays and attaches the click listener. equals and hashCode cover every field,
 * counting the listener by presence only, and they feed the checks that the model did not change
 * after it was added.
 */
package app.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import coil.ImageLoader;
import coil.request.ImageRequest;

public class PhotoItemViewModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bits 0, 1 and 2 track photoUrl, thumbnailUrl and photoType.
     */
    public final BitSet requiredFields = new BitSet(5);

    public String photoUrl;
    public String thumbnailUrl;
    public BackgroundItem.Photo photoType;
    public boolean itemSelected = false;
    public View.OnClickListener clickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked in setter order, so a model given only a photo URL fails naming setThumbnailUrl.
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setPhotoUrl");
        }
        if (!requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setThumbnailUrl");
        }
        if (!requiredFields.get(2)) {
            throw new IllegalStateException("A value is required for setPhotoType");
        }
    }

    @Override
    public void handlePostBind(final Object object, int position) {
        PhotoItemView view = (PhotoItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ImageView imageView = view.binding.imageView;
        // Only the thumbnail URL is loaded here; the photo URL is stored on the view but not drawn
        // by this method.
        String thumbnail = view.getThumbnailUrl();
        ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageBuilder = new ImageRequest.Builder(imageView.getContext());
        imageBuilder.data(thumbnail);
        imageBuilder.target(imageView);
        // enqueue returns at once and Coil sets the image on the target when loading finishes. The
        // overlays and listener below are therefore applied before the picture appears.
        imageLoader.enqueue(imageBuilder.build());

        View selectedBg1 = view.binding.selectedBg1;
        // Both overlays follow the one flag, shown when selected and removed with GONE otherwise.
        selectedBg1.setVisibility(view.itemSelected ? View.VISIBLE : View.GONE);
        View selectedBg2 = view.binding.selectedBg2;
        selectedBg2.setVisibility(view.itemSelected ? View.VISIBLE : View.GONE);

        // A null listener clears any click handler left from the view's earlier item.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final Object object,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(Object object) {
        // Delegates to bindPhoto, the full-copy path that is also used when the earlier model has
        // another type.
        this.bindPhoto((PhotoItemView) object);
    }

    @Override
    public void bind(Object object, EpoxyModel previouslyBoundModel) {
        PhotoItemView view = (PhotoItemView) object;
        if (!(previouslyBoundModel instanceof PhotoItemViewModel)) {
            bindPhoto(view);
            return;
        }
        PhotoItemViewModel that = (PhotoItemViewModel) previouslyBoundModel;
        // Only changed fields are pushed. A URL that moves between null and non-null, or between
        // two unequal strings, counts as a change.
        if ((photoUrl == null) != (that.photoUrl == null)
            || (photoUrl != null && !photoUrl.equals(that.photoUrl))) {
            view.setPhotoUrl(photoUrl);
        }
        if ((thumbnailUrl == null) != (that.thumbnailUrl == null)
            || (thumbnailUrl != null && !thumbnailUrl.equals(that.thumbnailUrl))) {
            view.setThumbnailUrl(thumbnailUrl);
        }
        // As in equals, the listener counts as changed only when its presence flips between null
        // and non-null.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (itemSelected != that.itemSelected) {
            view.setItemSelected(itemSelected);
        }
        if ((photoType == null) != (that.photoType == null)
            || (photoType != null && !photoType.equals(that.photoType))) {
            view.setPhotoType(photoType);
        }
    }

    /**
     * Drops the listener held in the view's field when the view is unbound from this model.
     */
    @Override
    public void unbind(Object object) {
        ((PhotoItemView) object).setClickListener((View.OnClickListener) null);
    }

    /**
     * Copies all five values into the view, nulls included; handlePostBind reads them back
     * afterwards.
     */
    public void bindPhoto(PhotoItemView object) {
        object.setPhotoUrl(photoUrl);
        object.setThumbnailUrl(thumbnailUrl);
        object.setClickListener(clickListener);
        object.setItemSelected(itemSelected);
        object.setPhotoType(photoType);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PhotoItemViewModel)) {
            return false;
        }
        // The base model's equality is checked first; then the URLs, type, selection and listener
        // presence are compared.
        if (!super.equals(o)) {
            return false;
        }
        PhotoItemViewModel that = (PhotoItemViewModel) o;
        Objects.requireNonNull(that);
        if (photoUrl != null ? !photoUrl.equals(that.photoUrl) : that.photoUrl != null) {
            return false;
        }
        if (thumbnailUrl != null ? !thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null) {
            return false;
        }
        if (photoType != null ? !photoType.equals(that.photoType) : that.photoType != null) {
            return false;
        }
        if (itemSelected != that.itemSelected) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        // The four bare multiplications below add no field. A base hash of 1 becomes 923521 before
        // photoUrl is folded in.
        int result = super.hashCode();
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (photoUrl != null ? photoUrl.hashCode() : 0);
        result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
        result = 31 * result + (photoType != null ? photoType.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        return 31 * result + (clickListener != null ? 1 : 0);
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so the thumbnail fills a whole grid row whatever the span count.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PhotoItemView v = new PhotoItemView(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(layoutParams);
        return v;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "PhotoItemViewModel_{"
                + "photoUrl_String=" + photoUrl
                + ", thumbnailUrl_String=" + thumbnailUrl
                + ", photoType_Photo=" + photoType
                + ", itemSelected_Boolean=" + itemSelected
                + ", clickListener_OnClickListener=" + clickListener
                + "}"
                + super.toString();
    }

    /** Fluent id for the controller; returns this model. */
    @Override
    public PhotoItemViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public PhotoItemViewModel photoUrl(String photoUrl) {
        // Rejects null, then sets bit 0; onMutation lets Epoxy flag changes made after the model
        // was added.
        if (photoUrl == null) {
            throw new IllegalArgumentException("photoUrl cannot be null");
        }
        requiredFields.set(0);
        onMutation();
        this.photoUrl = photoUrl;
        return this;
    }

    public String photoUrl() {
        return photoUrl;
    }

    public PhotoItemViewModel thumbnailUrl(String thumbnailUrl) {
        if (thumbnailUrl == null) {
            throw new IllegalArgumentException("thumbnailUrl cannot be null");
        }
        requiredFields.set(1);
        onMutation();
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public PhotoItemViewModel photoType(BackgroundItem.Photo photoType) {
        // Rejects null and sets bit 2, the last bit that addTo checks.
        if (photoType == null) {
            throw new IllegalArgumentException("photoType cannot be null");
        }
        requiredFields.set(2);
        onMutation();
        this.photoType = photoType;
        return this;
    }

    public BackgroundItem.Photo photoType() {
        return photoType;
    }

    public PhotoItemViewModel selected(boolean selected) {
        // Selection is optional: it has no required bit and defaults to false.
        onMutation();
        this.itemSelected = selected;
        return this;
    }

    /** A tap on the item: this model, the item view, the clicked view and the position (-1, unknown). */
    public interface OnItemClickListener {
        void onClick(PhotoItemViewModel model, PhotoItemView parentView, View clickedView, int position);
    }

    public PhotoItemViewModel onClick(OnItemClickListener listener) {
        onMutation();
        final PhotoItemViewModel model = this;
        // The wrapper captures this model. When the clicked view is not a PhotoItemView, the
        // parent argument is null.
        this.clickListener = listener == null ? null : v -> listener.onClick(
                model, v instanceof PhotoItemView ? (PhotoItemView) v : null, v, -1);
        return this;
    }
}
