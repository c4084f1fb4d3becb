/*
 * Epoxy click listener for a home-grid service tile. It logs the service name to Firebase
 * Analytics and then asks the home activity to open the tool keyed by that same name.
 */
package app.handlers;

import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import app.bottomsheet.ServiceEpoxyModel;
import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Click on a service of the home grid: logs the service and opens its tool.
 */
public final class ServiceClickHandler implements OnModelClickListener<ServiceEpoxyModel, Object> {
    public final Object target;
    public final int kind;

    public ServiceClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(ServiceEpoxyModel model, Object parentView, View clickedView, int position) {
        // target must be a HomeActivity, otherwise the click throws ClassCastException.
        HomeActivity activity = (HomeActivity) target;
        String service = model.service.service;
        Bundle bundle = new Bundle();
        bundle.putString("service_name", service);
        // The event is logged before navigation, so the click is recorded even if opening the tool
        // throws.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_CLICK_SERVICE", bundle);
        activity.openToolByKey(service);
    }
}
