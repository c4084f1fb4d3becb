/*
 * Epoxy model whose row is the view_empty_image layout, bound through the plain holder that
 * EmptyModel declares. The pre-bind and post-bind hooks check that the model was not changed after
 * it was added to a controller, and each stage reports its own message. Its equality and hash add
 * a single bit to the superclass result, so giving the row a different listener object does not
 * make Epoxy rebind it.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import epoxy.EmptyModel;

import ixvelio.app.remove.R;

/**
 * Concrete EmptyModel row for the picker lists. Only whether a click listener is set takes part in equality.
 */
public class EmptyEpoxyModel extends EmptyModel implements GeneratedModel<EmptyModel.EmptyHolder> {

    @Override
    protected EmptyModel.EmptyHolder createNewHolder(ViewParent parent) {
        return new EmptyModel.EmptyHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EmptyModel.EmptyHolder object, int position) {
        // Runs before every bind, so a model edited after addTo fails here instead of binding
        // state the controller never saw.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(EmptyModel.EmptyHolder object, int position) {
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
        // super.equals must also hold, so any difference the superclass compares still makes two
        // rows unequal.
        if (!(o instanceof EmptyEpoxyModel) || !super.equals(o)) {
            return false;
        }
        EmptyEpoxyModel that = (EmptyEpoxyModel) o;

        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();

        // This matches equals: models that are equal there give the same hash. For example, two
        // models that both have listeners each add 1 after multiplying the superclass hash by 31.
        return 31 * result + (clickListener != null ? 1 : 0);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_empty_image;
    }
}
