/*
 * View model for the enhance screen that hands its image store, subscription repository, context
 * and API client to BaseViewModel, then calls checkDiscount once while being built.
 */
package app.ui;

import android.content.Context;

import app.base.BaseViewModel;
import app.billing.subscription.ImageStore;
import apiclient.ApiService;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class EnhanceImageProcessor extends BaseViewModel {
    public EnhanceImageProcessor(ImageStore bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiService call) {
        super(bitmapHandler, subscriptionRepository, context, call);
        checkDiscount();
    }
}
