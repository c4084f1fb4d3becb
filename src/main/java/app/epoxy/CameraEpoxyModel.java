/*
 * Supplies the Epoxy plumbing for the camera tile: a new holder per view, a change check before
 * and after each bind, and equality for diffing. The tile carries no data, so equality rests on
 * the base model and whether a listener is set.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import epoxy.CameraModel;

import ixvelio.app.remove.R;

/**
 * Concrete CameraModel row for the picker lists. Only whether a click listener is set takes part in equality.
 */
public class CameraEpoxyModel extends CameraModel implements GeneratedModel<CameraModel.CameraHolder> {

    @Override
    protected CameraModel.CameraHolder createNewHolder(ViewParent parent) {
        return new CameraModel.CameraHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CameraModel.CameraHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CameraModel.CameraHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        l(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraEpoxyModel) || !super.equals(o)) {
            return false;
        }
        CameraEpoxyModel that = (CameraEpoxyModel) o;

        // Two camera models with different listeners compare equal, so swapping the listener alone
        // does not make Epoxy rebind the tile.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();

        // Kept in step with equals: a set listener adds 1, none adds 0.
        return 31 * result + (clickListener != null ? 1 : 0);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_camera;
    }
}
