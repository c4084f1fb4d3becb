/*
 * Adds one service model per service to an Epoxy controller, each with an id from its service, a
 * layout mode chosen by the list size and a click handler bound to the home activity.
 */
package app.home;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.List;

import app.bottomsheet.ServiceEpoxyModel;
import kotlin.jvm.internal.Lambda;
import app.functions.Initializer;
import app.handlers.ServiceClickHandler;
import kotlin.Unit;
import app.model.SnapService;
import app.support.Intrinsics;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class ServiceModelsBuilder extends Lambda implements Initializer {
    public final List<SnapService> models;
    public final HomeActivity activity;

    public ServiceModelsBuilder(List<SnapService> list, HomeActivity homeActivity) {
        super(1);
        this.models = list;
        this.activity = homeActivity;
    }

    @Override
    public Object buildModels(Object obj) {
        com.airbnb.epoxy.EpoxyController withModels = (com.airbnb.epoxy.EpoxyController) obj;
        Intrinsics.requireParam(withModels, "$this$withModels");
        int spanCount = 1;
        // Two or fewer services use layout mode 2, three or more use 1; e.g. 2 services give mode
        // 2 and 3 give mode 1. An empty list adds no models.
        if (this.models.size() <= 2) {
            spanCount = 2;
        }
        List<SnapService> list = this.models;
        HomeActivity homeActivity = this.activity;
        for (SnapService snapService : list) {
            ServiceEpoxyModel serviceItemModel = new ServiceEpoxyModel();
            // The id combines "ServiceView" with the service field, so each model keeps the same
            // id across rebuilds as long as that field stays the same.
            serviceItemModel.id("ServiceView", snapService.service);
            serviceItemModel.service(snapService);
            serviceItemModel.layoutMode(spanCount);
            // Every model gets its own handler with the activity and code 5, wrapped so Epoxy
            // passes clicks to it.
            ServiceClickHandler serviceClickHandler = new ServiceClickHandler(homeActivity, 5);
            serviceItemModel.clickListener(new WrappedEpoxyModelClickListener<>(serviceClickHandler));
            serviceItemModel.addTo(withModels);
        }
        return Unit.INSTANCE;
    }
}
