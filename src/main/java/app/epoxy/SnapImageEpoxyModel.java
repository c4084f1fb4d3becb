/*
 * Concrete ImageEpoxyModel that binds its image into R.layout.view_snap_image_view. equals and
 * hashCode decide when Epoxy treats two models as the same. Two models match when their imageUri
 * values are equal and both or neither have a click listener, so swapping one listener for another
 * is not a change. The bind hooks use validateStateHasNotChangedSinceAdded to report a model
 * changed after being added or during binding.
 */
package app.epoxy;

import android.net.Uri;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;

public class SnapImageEpoxyModel extends ImageEpoxyModel implements GeneratedModel {

    @Override
    public void unbind(ImageEpoxyModel.ImageHolder object) {
        ImageEpoxyModel.ImageHolder holder = (ImageEpoxyModel.ImageHolder) object;
    }

    @Override
    protected ImageEpoxyModel.ImageHolder createNewHolder(ViewParent parent) {
        return new ImageEpoxyModel.ImageHolder();
    }

    @Override
    public void B(EpoxyHolder holder) {
        ImageEpoxyModel.ImageHolder imageHolder = (ImageEpoxyModel.ImageHolder) holder;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        ImageEpoxyModel.ImageHolder holder = (ImageEpoxyModel.ImageHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SnapImageEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // Casting to the parent type is enough, since imageUri and clickListener are declared
        // there.
        ImageEpoxyModel that = (SnapImageEpoxyModel) o;
        Uri imageUri = this.imageUri;
        // Two null URIs count as equal, while a null and a non-null URI do not.
        if (imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null) {
            return false;
        }
        // The click listener only counts by whether it is set
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        Uri imageUri = this.imageUri;
        // Works out to (super.hashCode() * 31^5 + uriHash) * 31 + listenerFlag. For example, a
        // super hash of 1 with no URI and a listener set gives 31^6 + 1 = 887503682. Two different
        // listeners give the same hash, as equals requires.
        return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (imageUri != null ? imageUri.hashCode() : 0)) * 31
                + (clickListener != null ? 1 : 0);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        ImageEpoxyModel.ImageHolder holder = (ImageEpoxyModel.ImageHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        l(controller);
    }

    @Override
    public EpoxyModel t(long id) {
        super.t(id);
        return this;
    }

    @Override
    public String toString() {
        // The listener appears through its own toString even though equals ignores which listener
        // it is.
        return "SnapImageEpoxyModel_{imageUri=" + imageUri + ", clickListener=" + clickListener + "}"
                + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_snap_image_view;
    }
}
