/*
 * Epoxy model for one service row in a bottom sheet; the service, style and click listener fields
 * it sets come from BottomSheetItemModel. Each chained setter calls onMutation before writing.
 * equals and hashCode cover the same three fields, and Epoxy's pre- and post-bind checks compare
 * that state to catch a model altered after it was added. addTo hands the model to the controller
 * and then runs the debug validation on it.
 */
package app.bottomsheet;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import enums.UnboxedEnums;

import ixvelio.app.remove.R;

public class ServiceBottomSheetEpoxyModel extends BottomSheetItemModel implements GeneratedModel<BottomSheetItemModel.BottomSheetItemHolder> {

    @Override
    public int getDefaultLayout() {
        return R.layout.view_service_bottom_sheet;
    }

    public ServiceBottomSheetEpoxyModel() {
    }

    @Override
    public void unbind(BottomSheetItemHolder object) {
    }

    @Override
    public void handlePostBind(BottomSheetItemHolder object, int position) {
        // Any change found here happened during binding itself, because handlePreBind already
        // checked the state just before the bind started.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ServiceBottomSheetEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ServiceBottomSheetEpoxyModel that = (ServiceBottomSheetEpoxyModel) o;
        if (service != null ? !service.equals(that.service) : that.service != null) {
            return false;
        }
        // A style of 0 counts as unset: two models match when both are 0, or when
        // UnboxedEnums.areEqual accepts two non-zero values.
        if (style != 0) {
            if (!UnboxedEnums.areEqual(style, that.style)) {
                return false;
            }
        } else if (that.style != 0) {
            return false;
        }
        // Listeners are compared only by presence, so replacing one non-null listener with another
        // leaves the models equal and does not force a rebind.
        if (((this.clickListener == null) ? 1 : 0) == ((that.clickListener == null) ? 1 : 0)) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        hashCode = (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.service != null ? this.service.hashCode() : 0)) * 31;
        // Mirrors equals: a style of 0 adds nothing, and the listener adds only 1 or 0 for present
        // or absent, each step folded in by multiplying by 31.
        hashCode = (hashCode + (this.style != 0 ? UnboxedEnums.hashOf(this.style) : 0)) * 31 + (this.clickListener == null ? 0 : 1);
        return hashCode;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BottomSheetItemHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public BottomSheetItemHolder createNewHolder(ViewParent parent) {
        return new BottomSheetItemHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "ServiceBottomSheetEpoxyModel_{service=" + this.service + ", style=" + ServiceBottomSheetStyleNamesKt.styleName(this.style) + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    public ServiceBottomSheetEpoxyModel service(app.model.SnapService service) {
        // Setters return this for chaining and call onMutation first, so Epoxy notices a change
        // made after the model was added.
        onMutation();
        this.service = service;
        return this;
    }

    public ServiceBottomSheetEpoxyModel style(int style) {
        onMutation();
        this.style = style;
        return this;
    }

    public ServiceBottomSheetEpoxyModel clickListener(android.view.View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
