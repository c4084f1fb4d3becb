/*
 * Filters SnapService items. b returns true for an item whose service value is not the one
 * host.getCurrentService() reports, as judged by Intrinsics.a, and returns the result as a boxed
 * Boolean.
 */
package app.ui;

import app.model.SnapService;

import kotlin.jvm.internal.Lambda;

import functions.Function1;

import runtime.Intrinsics;

public final class ServiceFilterPredicate extends Lambda implements Function1 {
	public final SaveFinishDialogFragment host;

	public ServiceFilterPredicate(SaveFinishDialogFragment host) {
		super(1);
		this.host = host;
	}

	@Override
	public Object b(Object item) {
		SnapService service = (SnapService) item;
		Intrinsics.g(service, "it");
		return !Intrinsics.a(service.service, host.getCurrentService());
	}
}
