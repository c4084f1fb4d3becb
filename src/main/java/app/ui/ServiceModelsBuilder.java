/*
 * Fills an Epoxy controller with one ServiceEpoxyModel per SnapService, in list order. Each model
 * is keyed by its service value, shares one layout mode and gets a ClickHandler of kind 7 on the
 * host fragment. An empty list adds no models and still returns Unit.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.model.SnapService;

import app.bottomsheet.ServiceEpoxyModel;

import app.handlers.ClickHandler;

import kotlin.Unit;

import runtime.Intrinsics;

public final class ServiceModelsBuilder extends Lambda<Unit> implements Function1<com.airbnb.epoxy.EpoxyController, Unit> {
	public final List<SnapService> services;
	public final SaveFinishDialogFragment host;

	public ServiceModelsBuilder(List<SnapService> services, SaveFinishDialogFragment host) {
		super(1);
		this.services = services;
		this.host = host;
	}

	@Override
	public Unit invoke(com.airbnb.epoxy.EpoxyController receiver) {
		com.airbnb.epoxy.EpoxyController $this$withModels = (com.airbnb.epoxy.EpoxyController) receiver;
		Intrinsics.g($this$withModels, "$this$withModels");
		// With fewer than two services each item spans two columns.
		int i = this.services.size() < 2 ? 2 : 1;
		Iterable<SnapService> serviceList = this.services;
		SaveFinishDialogFragment fragment = this.host;
		Iterator<SnapService> it = serviceList.iterator();
		while (it.hasNext()) {
			SnapService service = it.next();
			ServiceEpoxyModel model = new ServiceEpoxyModel();
			// The id joins "ServiceView" with the service value, so two items with the same
			// service get the same id.
			model.id("ServiceView", service.service);
			model.service(service);
			// Every item gets the same mode. For example, a one-item list gives 2 and a three-item
			// list gives 1.
			model.layoutMode(i);
			// A new ClickHandler is made for each model, always with kind 7 and this fragment as
			// host.
			ClickHandler clickHandler = new ClickHandler(fragment, 7);
			model.clickListener(new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(clickHandler));
			model.addTo($this$withModels);
		}
		return Unit.INSTANCE;
	}
}
