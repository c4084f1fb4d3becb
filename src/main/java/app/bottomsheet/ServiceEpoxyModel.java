/*
 * Epoxy model for a service badge view; it sets service, layoutMode and clickListener on fields
 * inherited from ServiceBadgeModel. Setters notify Epoxy through onMutation, and equals and
 * hashCode compare the same three fields. Epoxy relies on that to decide whether a badge must be
 * rebound and to detect changes between addTo and binding. toString prints the layout mode through
 * ServiceStyleNamesKt, so 1 and 2 appear as readable names.
 */
package app.bottomsheet;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import enums.UnboxedEnums;

import ixvelio.app.remove.R;

public class ServiceEpoxyModel extends app.bottomsheet.ServiceBadgeModel implements GeneratedModel<app.bottomsheet.ServiceBadgeModel.ServiceBadgeHolder> {

    @Override
    public int getDefaultLayout() {
        return R.layout.view_service;
    }

    public ServiceEpoxyModel() {
    }

    @Override
    public void unbind(app.bottomsheet.ServiceBadgeModel.ServiceBadgeHolder object) {
    }

    @Override
    public void handlePostBind(app.bottomsheet.ServiceBadgeModel.ServiceBadgeHolder object, int position) {
        // Runs after binding; because handlePreBind already validated the state, a mismatch here
        // points to a change made while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ServiceEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ServiceEpoxyModel that = (ServiceEpoxyModel) o;
        if (service != null ? !service.equals(that.service) : that.service != null) {
            return false;
        }
        // A layoutMode of 0 is treated as unset and equals only another 0; non-zero values are
        // compared with UnboxedEnums.areEqual.
        if (layoutMode != 0) {
            if (!UnboxedEnums.areEqual(layoutMode, that.layoutMode)) {
                return false;
            }
        } else if (that.layoutMode != 0) {
            return false;
        }
        // Only whether a listener is present matters, so a new lambda on each build does not make
        // otherwise equal badges differ.
        if (((this.clickListener == null) ? 1 : 0) == ((that.clickListener == null) ? 1 : 0)) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        hashCode = (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.service != null ? this.service.hashCode() : 0)) * 31;
        // Uses the same fields as equals: layoutMode 0 contributes 0, and the listener contributes
        // 1 when present, after the 31-based folding of the superclass hash and service.
        hashCode = (hashCode + (this.layoutMode != 0 ? UnboxedEnums.hashOf(this.layoutMode) : 0)) * 31 + (this.clickListener == null ? 0 : 1);
        return hashCode;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ServiceBadgeHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public app.bottomsheet.ServiceBadgeModel.ServiceBadgeHolder createNewHolder(ViewParent parent) {
        return new app.bottomsheet.ServiceBadgeModel.ServiceBadgeHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // The layout mode is printed under the label "style", for example 2 shows as MEDIUM.
        return "ServiceEpoxyModel_{service=" + this.service + ", style=" + ServiceStyleNamesKt.styleName(this.layoutMode) + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    public ServiceEpoxyModel service(app.model.SnapService service) {
        onMutation();
        this.service = service;
        return this;
    }

    public ServiceEpoxyModel layoutMode(int layoutMode) {
        // Like the other setters, it calls onMutation before assigning and returns this so calls
        // can be chained.
        onMutation();
        this.layoutMode = layoutMode;
        return this;
    }

    public ServiceEpoxyModel clickListener(android.view.View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
