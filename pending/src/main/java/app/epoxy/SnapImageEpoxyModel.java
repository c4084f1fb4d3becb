package app.epoxy;

import android.net.Uri;
import android.view.ViewParent;

import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

import ixvelio.app.remove.R;

/**
 * Concrete image row model. Only imageUri and whether a click listener is set take part in
 * equality.
 */
public class SnapImageEpoxyModel extends ImageEpoxyModel implements w_2 {

    @Override
    public void B(Object object) {
        ImageEpoxyModel.ImageHolder holder = (ImageEpoxyModel.ImageHolder) object;
    }

    @Override
    public p E(ViewParent parent) {
        return new ImageEpoxyModel.ImageHolder();
    }

    @Override
    public void B(p holder) {
        ImageEpoxyModel.ImageHolder imageHolder = (ImageEpoxyModel.ImageHolder) holder;
    }

    @Override
    public void e(Object object, int position) {
        ImageEpoxyModel.ImageHolder holder = (ImageEpoxyModel.ImageHolder) object;
        C("The model was changed during the bind call.", position);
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
        ImageEpoxyModel that = (SnapImageEpoxyModel) o;
        Uri imageUri = this.imageUri;
        // Null-safe comparison: two null URIs count as equal.
        if (imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null) {
            return false;
        }
        // The click listener only counts by whether it is set
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        // Works out to super.hashCode() * 31^6 + imageUri hash * 31 + (1 if a listener is set,
        // else 0). For example, base 0, URI hash 5 and a listener give 5 * 31 + 1 = 156. Swapping
        // one listener for another changes neither equals nor the hash.
        int result = super.hashCode() * 31;
        Uri imageUri = this.imageUri;
        return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (imageUri != null ? imageUri.hashCode() : 0)) * 31
                + (clickListener != null ? 1 : 0);
    }

    @Override
    public void j(v_2 viewHolder, Object object, int position) {
        ImageEpoxyModel.ImageHolder holder = (ImageEpoxyModel.ImageHolder) object;
        C("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void k(m_2 controller) {
        // Registers this model with the controller through addInternal before calling l.
        controller.addInternal(this);
        l(controller);
    }

    @Override
    public r t(long id) {
        super.t(id);
        return this;
    }

    @Override
    public String toString() {
        return "SnapImageEpoxyModel_{imageUri=" + imageUri + ", clickListener=" + clickListener + "}"
                + super.toString();
    }

    @Override
    public int q() {
        // Row layout for this model.
        return R.layout.view_snap_image_view;
    }
}
