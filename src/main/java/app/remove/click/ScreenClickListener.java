/*
 * Handles clicks for several screens through one listener, where the int chosen at construction
 * decides how the stored owner is cast and which screen's logic runs. Kind 0 toggles select-all on
 * detected objects, 1 dismisses a dialog, 2 and 4 log an event and hand off to the owner, 3 asks a
 * view model to share, and 5 runs the whole subscription purchase launch against the billing
 * client. Any other kind performs an undo in the background editor. Most branches share one
 * analytics instance in AnalyticsHolder, created lazily on first use under AnalyticsHolder.lock
 * and reused afterwards. The owner's runtime type must match the kind, or the cast at the top of
 * the branch throws ClassCastException when the click arrives.
 */
package app.remove.click;

import tracking.AnalyticsHolder;

import appcore.AppInstance;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base.BaseViewModel;

import com.android.billingclient.api.BillingClient;

import billingutil.BillingUtils;
import billingutil.OfferIterable;

import editorbinding.EditorBinding;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function2;

import checks.NullChecks;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.objects.ui.DetectedObjectsState;

import app.ui.ExitAppDialogFragment;
import app.ui.SimpleDownloadImageFragment;

import app.removebg.editor.BrushHistory;
import app.removebg.editor.RemoveBackgroundEditorViewModel;

import lists.ImmutableLists;

import logging.AppLogger;

import app.model.BillingPlan;

import premium.plan.SubscriptionAdapter;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ixvelio.app.remove.customview.AiDetectedObjectsView;
import ixvelio.app.remove.error.PurchaseFailedException;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import com.android.billingclient.api.BillingClientImpl;
import v5.BillingOutcome;
import com.android.billingclient.api.ProductDetails;
import v5.PurchaseFlowCallable;
import v5.PurchaseFlowParams;
import v5.StandardResults;
import v5.SubscriptionFlowCallable;

/**
 * Shared click listener; {@code kind} selects which screen's handling runs on {@code owner}.
 */
public final class ScreenClickListener implements View.OnClickListener {

    /**
     * Screen object the chosen branch acts on: an AiDetectedObjectsView for kind 0,
     * ExitAppDialogFragment for 1, SimpleDownloadImageFragment for 2, QuaroVikActivity for 3,
     * HomeActivity for 4, PremiumPlanActivity for 5, and RemoveBackgroundMainEditorFragment for
     * every other value.
     */
    public final Object owner;
    /**
     * Branch selector fixed for the listener's lifetime; values 0 to 5 each have their own case,
     * and any other value, negative ones included, reaches the default undo branch.
     */
    public final int kind;

    /**
     * Stores both values without checking them, so a wrong owner type or a null owner only shows
     * up when onClick runs.
     */
    public ScreenClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Runs one branch per click and returns from inside that branch; no branch falls through into
     * the next case.
     */
    @Override
    public final void onClick(View v) {
        // Empty fallback used only by the purchase branch, as the offer token when the selected
        // plan has no best offer.
        String str = "";
        switch (this.kind) {
            case 0:
                AiDetectedObjectsView objectsView = (AiDetectedObjectsView) this.owner;
                int flag = AiDetectedObjectsView.STABILITY;
                NullChecks.checkParameterNotNull(objectsView, "this$0");
                // Collects one mask id per detected item, in item order; the cast in the loop
                // expects the adapter's item list to be an ArrayList at runtime.
                List<DetectObjectModel> data = objectsView.adapter.items;
                ArrayList maskIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                for (DetectObjectModel item : (ArrayList<DetectObjectModel>) data) {
                    maskIds.add(item.getRequiredMaskId());
                }
                // Starts true and drops to false at the first unselected item; with items
                // selected, selected, unselected the loop stops at the third. An empty item list
                // leaves it true, so an empty view takes the deselect path.
                boolean areAllSelected = true;
                Iterator<DetectObjectModel> it = data.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (!it.next().isSelected()) {
                        areAllSelected = false;
                        break;
                    }
                }
                // When every item is already selected the click clears them all; otherwise it
                // selects them all, so the button acts as a toggle.
                if (areAllSelected) {
                    DetectedObjectsState detectedObjectsState = objectsView.adapter;
                    List<DetectObjectModel> data2 = detectedObjectsState.items;
                    // Rebuilds the same id list from the adapter and removes it as a set; with
                    // selected ids {1,2,3,7} and item ids [1,2,3], only 7 stays selected, so ids
                    // outside the current items survive.
                    ArrayList deselectedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(data2, 10));
                    for (DetectObjectModel item2 : (ArrayList<DetectObjectModel>) data2) {
                        deselectedIds.add(item2.getRequiredMaskId());
                    }
                    detectedObjectsState.getSelectedMaskIds().removeAll(CollectionsKt.toSet(deselectedIds));
                    // Clears each item's own flag as well, because the selected-id collection and
                    // the per-item flags are kept separately and both must agree.
                    Iterator<DetectObjectModel> it2 = detectedObjectsState.items.iterator();
                    while (it2.hasNext()) {
                        it2.next().setSelected(false);
                    }
                    // Refresh comes after both the id collection and the flags change, so the
                    // redraw sees the final state.
                    detectedObjectsState.notifyDataSetChanged();
                    Bundle bundle = new Bundle();
                    // Double-checked lazy setup: the outer test skips the lock once the instance
                    // exists, and the inner test under the lock stops two threads from both
                    // creating it. ensureActive runs before the app context is read.
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                AppInstance app = AppInstance.getDefault();
                                app.ensureActive();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
                    NullChecks.checkNotNull(firebaseAnalytics);
                    firebaseAnalytics.a.d((String) null, "EDITOR_CLICK_DESELECT_ALL", bundle, false, true, (Long) null);
                } else {
                    DetectedObjectsState detectedObjectsState2 = objectsView.adapter;
                    Objects.requireNonNull(detectedObjectsState2);
                    // Reuses the mask ids gathered before the branch, so the added ids match the
                    // items as they were at the click.
                    detectedObjectsState2.getSelectedMaskIds().addAll(maskIds);
                    Iterator<DetectObjectModel> it3 = detectedObjectsState2.items.iterator();
                    while (it3.hasNext()) {
                        it3.next().setSelected(true);
                    }
                    detectedObjectsState2.notifyDataSetChanged();
                    Bundle bundle2 = new Bundle();
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                AppInstance app = AppInstance.getDefault();
                                app.ensureActive();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.instance;
                    NullChecks.checkNotNull(firebaseAnalytics2);
                    firebaseAnalytics2.a.d((String) null, "EDITOR_CLICK_SELECT_ALL", bundle2, false, true, (Long) null);
                }
                // The callback receives every mask id and the new state; !areAllSelected is true
                // after select-all and false after deselect-all, so an all-selected list reports
                // false.
                Function2 selectionListener = objectsView.onSelectAll;
                if (selectionListener != null) {
                    selectionListener.invoke(maskIds, !areAllSelected);
                }
                // Called last so the button reads the flags after they were changed above.
                objectsView.updateSelectAllButton();
                return;
            case 1:
                ExitAppDialogFragment exitDialog = (ExitAppDialogFragment) this.owner;
                int exitFlag = ExitAppDialogFragment.DEFAULT_ZERO;
                NullChecks.checkParameterNotNull(exitDialog, "this$0");
                // Exit dialog branch only closes the dialog; no event is logged here.
                exitDialog.dismiss();
                return;
            case 2:
                SimpleDownloadImageFragment downloadFragment = (SimpleDownloadImageFragment) this.owner;
                int downloadIndex = SimpleDownloadImageFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(downloadFragment, "this$0");
                String serviceMode = downloadFragment.getServiceMode();
                new Bundle();
                // Event bundle: session_id first, then the tier and service mode pairs merged in
                // by putAll, so all three keys go out with the tier-tap event.
                Bundle bundle3 = new Bundle();
                bundle3.putString("session_id", "");
                bundle3.putAll(BundleKt.bundleOf(new Pair<String, String>("tier", "pro"), new Pair<String, String>("service_mode", serviceMode)));
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            AppInstance app = AppInstance.getDefault();
                            app.ensureActive();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics3);
                firebaseAnalytics3.a.d((String) null, "POPUP_SELECT_TIER_TAP", bundle3, false, true, (Long) null);
                SimpleDownloadImageFragment.DownloadImageListener downloadImageListener = downloadFragment.listener;
                if (downloadImageListener != null) {
                    // Listener first, then dismiss(), so the selection is delivered before the
                    // fragment's own step runs.
                    downloadImageListener.onProSelected();
                }
                // Dismiss runs whether or not a listener is set, so the popup closes even when no
                // selection is delivered.
                downloadFragment.dismiss();
                return;
            case 3:
                QuaroVikActivity animeActivity = (QuaroVikActivity) this.owner;
                int animeFlag = QuaroVikActivity.DEFAULT_VALUE;
                NullChecks.checkParameterNotNull(animeActivity, "this$0");
                // Share branch delegates entirely to the activity's view model and logs nothing
                // here.
                animeActivity.getViewModel().shareResult(2);
                return;
            case 4:
                HomeActivity homeActivity = (HomeActivity) this.owner;
                int homeTab = HomeActivity.NO_FLAGS;
                NullChecks.checkParameterNotNull(homeActivity, "this$0");
                Bundle restyleParams = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            AppInstance app = AppInstance.getDefault();
                            app.ensureActive();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics4 = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics4);
                // The restyle event is logged before the tool opens, so it is recorded even if the
                // permission request then fails or is refused.
                firebaseAnalytics4.a.d((String) null, "HOMEPAGE_CLICK_BUTTON_RESTYLE", restyleParams, false, true, (Long) null);
                homeActivity.openToolWithPermission(3);
                return;
            case 5:
                PremiumPlanActivity premiumActivity = (PremiumPlanActivity) this.owner;
                int planFlag = PremiumPlanActivity.DEFAULT_VALUE;
                NullChecks.checkParameterNotNull(premiumActivity, "this$0");
                // A missing adapter is treated as uninitialized; if throwUninitialized ever
                // returns, throw null still raises NullPointerException, so the code below never
                // sees a null adapter.
                SubscriptionAdapter subscriptionAdapter = premiumActivity.adapter;
                if (subscriptionAdapter == null) {
                    NullChecks.throwUninitialized("adapter");
                    throw null;
                }
                BillingPlan selectedProduct = subscriptionAdapter.selectedProduct;
                // With no plan selected the click does nothing: no event and no purchase, and
                // control reaches the return at the end of the case.
                if (selectedProduct != null) {
                    String product_id = selectedProduct.getProductId();
                    Bundle bundle4 = new Bundle();
                    bundle4.putAll(BundleKt.bundleOf(new Pair<String, String>("product_id", product_id)));
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                AppInstance app = AppInstance.getDefault();
                                app.ensureActive();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics5 = AnalyticsHolder.instance;
                    NullChecks.checkNotNull(firebaseAnalytics5);
                    // Subscribe-tap event, logged before any billing work; the purchasing event
                    // below carries the same product id.
                    firebaseAnalytics5.a.d((String) null, "PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle4, false, true, (Long) null);
                    BaseViewModel viewModel = premiumActivity.getViewModel();
                    Objects.requireNonNull(viewModel);
                    BillingPlan billingPlan = selectedProduct;
                    String product_id2 = billingPlan.getProductId();
                    Bundle bundle5 = new Bundle();
                    bundle5.putAll(BundleKt.bundleOf(new Pair<String, String>("product_id", product_id2)));
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                AppInstance app = AppInstance.getDefault();
                                app.ensureActive();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics6 = AnalyticsHolder.instance;
                    NullChecks.checkNotNull(firebaseAnalytics6);
                    firebaseAnalytics6.a.d((String) null, "PREMIUM_PLAN_PURCHASING", bundle5, false, true, (Long) null);
                    PurchaseFlowParams flowParams;
                    // Product details take priority over the older sku details; a plan with
                    // neither returns silently after both events are already logged.
                    if (billingPlan.product != null) {
                        PurchaseFlowParams.Builder paramsBuilder = new PurchaseFlowParams.Builder();
                        PurchaseFlowParams.ProductParams.Builder productParamsBuilder = new PurchaseFlowParams.ProductParams.Builder();
                        ProductDetails productDetails = billingPlan.product;
                        // Builds one product entry; both product and offer token must be set
                        // before the ProductParams constructor runs, which the two null checks
                        // below enforce.
                        productParamsBuilder.product = productDetails;
                        if (productDetails.a() != null) {
                            Objects.requireNonNull(productDetails.a());
                            productParamsBuilder.offerToken = productDetails.a().offerIdToken;
                        }
                        // The token that finally goes into the params is the best offer's token,
                        // or the empty fallback when there is no best offer or it has none, so the
                        // token is never null at the checks.
                        ProductDetails.SubscriptionOfferDetails bestOffer = billingPlan.getBestOffer();
                        String offerToken = bestOffer != null ? bestOffer.getOfferToken() : null;
                        if (offerToken == null) {
                            offerToken = str;
                        }
                        productParamsBuilder.offerToken = offerToken;
                        Objects.requireNonNull(productParamsBuilder.product, "ProductDetails is required for constructing ProductDetailsParams.");
                        Objects.requireNonNull(productParamsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.");
                        // Wraps the single product entry in a mutable list for the builder, so
                        // every purchase from this screen carries exactly one product.
                        List productParamsItems = ImmutableLists.of(new PurchaseFlowParams.ProductParams(productParamsBuilder));
                        paramsBuilder.productParamsList = new ArrayList<>(productParamsItems);
                        flowParams = paramsBuilder.build();
                    } else {
                        if (billingPlan.sku == null) {
                            return;
                        }
                        // Legacy path: a one-element sku list and no product entries.
                        PurchaseFlowParams.Builder skuParamsBuilder = new PurchaseFlowParams.Builder();
                        SkuDetails sku = billingPlan.sku;
                        ArrayList skuList = new ArrayList();
                        skuList.add(sku);
                        skuParamsBuilder.skuDetailsList = skuList;
                        flowParams = skuParamsBuilder.build();
                    }
                    // From here the purchase launch result always ends in billingResult, and the
                    // failure handling after the labeled block depends on it.
                    SubscriptionRepository repository = viewModel.getSubscriptionRepository();
                    Objects.requireNonNull(repository);
                    BillingOutcome billingResult;
                    // Every failing step stores its result in billingResult and leaves this block.
                    launch: {
                        // Repository-level readiness is checked first; when it fails, the failure
                        // is logged, a reconnect is requested and the click ends with code -1, and
                        // the reconnect does not retry this purchase.
                        if (!repository.isBillingReady()) {
                            Exception notReadyError = new Exception("launchBillingFlow: BillingClient is not ready");
                            AppLogger.LogChannel logChannel = AppLogger.channel;
                            logChannel.setTag("LogService");
                            logChannel.error(notReadyError, "launchBillingFlow");
                            repository.reconnect();
                            billingResult = new BillingOutcome();
                            billingResult.responseCode = -1;
                            billingResult.debugMessage = "BillingClient is not ready";
                        } else {
                            // The client is cast to the concrete implementation so its capability
                            // flags and task submission can be read directly; any other
                            // BillingClient type fails the cast.
                            BillingClient clientHolder = repository.getBillingClient();
                            NullChecks.checkNotNull(clientHolder);
                            BillingClientImpl billingClient = (BillingClientImpl) clientHolder;
                            // Second readiness check, on the client itself; failure yields the
                            // generic ERROR result, which is also reported to the client.
                            if (!billingClient.isReady()) {
                                billingResult = StandardResults.ERROR;
                                billingClient.reportResult(billingResult);
                            } else {
                                // Takes the first sku and the first product entry, each null if
                                // its list is empty; each builder path above supplies one entry in
                                // its own list.
                                ArrayList skuDetailsList = new ArrayList();
                                skuDetailsList.addAll(flowParams.skuDetailsList);
                                OfferIterable productParamsList = flowParams.productParams;
                                Iterator skuIterator = skuDetailsList.iterator();
                                SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                Iterator productIterator = productParamsList.iterator();
                                PurchaseFlowParams.ProductParams firstProductParams = (PurchaseFlowParams.ProductParams) (productIterator.hasNext() ? productIterator.next() : null);
                                String productId;
                                String productType;
                                // An sku, when present, decides the product id and type; otherwise
                                // the first product entry does, so the product path relies on the
                                // entry built above being there.
                                if (skuDetails != null) {
                                    productId = skuDetails.a();
                                    productType = skuDetails.b();
                                } else {
                                    ProductDetails firstProduct = firstProductParams.product;
                                    productId = firstProduct.productId;
                                    productType = firstProduct.productType;
                                }
                                // Capability checks run in this order and the first failing one
                                // decides the result; for example a subscription product on a
                                // client without subscription support stops here before any other
                                // check.
                                if (productType.equals("subs") && !billingClient.subscriptionsSupported) {
                                    int defaultCode = BillingUtils.DEFAULT_CODE;
                                    billingResult = StandardResults.SUBSCRIPTIONS_UNSUPPORTED;
                                    billingClient.reportResult(billingResult);
                                } else if ((flowParams.accountId == null && flowParams.obfuscatedProfileId == null && flowParams.subscriptionUpdateParams.prorationMode == 0 && !flowParams.personalized && !flowParams.offerPersonalizedByDeveloper ? 0 : 1) != 0 && !billingClient.extendedLaunchSupported) {
                                    int defaultCode = BillingUtils.DEFAULT_CODE;
                                    billingResult = StandardResults.EXTENDED_PARAMS_UNSUPPORTED;
                                    billingClient.reportResult(billingResult);
                                } else if (skuDetailsList.size() > 1 && !billingClient.additionalSkusSupported) {
                                    int defaultCode = BillingUtils.DEFAULT_CODE;
                                    billingResult = StandardResults.ADDITIONAL_SKUS_UNSUPPORTED;
                                    billingClient.reportResult(billingResult);
                                } else if (!productParamsList.isEmpty() && !billingClient.multiItemSupported) {
                                    int defaultCode = BillingUtils.DEFAULT_CODE;
                                    billingResult = StandardResults.MULTI_ITEM_UNSUPPORTED;
                                    billingClient.reportResult(billingResult);
                                } else {
                                    Future future;
                                    // With extended launch support the request carries an
                                    // extra-parameter bundle and a launch mode; without it only
                                    // the product id and type are sent.
                                    if (billingClient.extendedLaunchSupported) {
                                        // Pending purchases are announced only when the client
                                        // both supports and has enabled them.
                                        boolean enablePendingPurchases = billingClient.pendingPurchasesSupported && billingClient.pendingPurchasesEnabled;
                                        boolean enableAlternativeBilling = billingClient.alternativeBillingEnabled;
                                        String libraryVersion = billingClient.playBillingLibraryVersion;
                                        int defaultCode = BillingUtils.DEFAULT_CODE;
                                        Bundle extraParams = new Bundle();
                                        // The library version is always added; every key below is
                                        // added only when its value is set, non-empty or true.
                                        extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                        int prorationMode = flowParams.subscriptionUpdateParams.prorationMode;
                                        // Zero proration mode means none was chosen, so the key is
                                        // left out.
                                        if (prorationMode != 0) {
                                            extraParams.putInt("prorationMode", prorationMode);
                                        }
                                        // TextUtils.isEmpty treats null and "" alike, so these
                                        // keys appear only for real values.
                                        if (!TextUtils.isEmpty(flowParams.accountId)) {
                                            extraParams.putString("accountId", flowParams.accountId);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                            extraParams.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                                        }
                                        if (flowParams.offerPersonalizedByDeveloper) {
                                            extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.subscriptionUpdateParams.oldPurchaseToken)) {
                                            extraParams.putString("oldSkuPurchaseToken", flowParams.subscriptionUpdateParams.oldPurchaseToken);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("originalExternalTransactionId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("paymentsPurchaseParams", null);
                                        }
                                        if (enablePendingPurchases) {
                                            extraParams.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (enableAlternativeBilling) {
                                            extraParams.putBoolean("enableAlternativeBilling", true);
                                        }
                                        // Sku and product requests fill the bundle differently;
                                        // the product branch runs only when the sku list is empty.
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList detailsTokens = new ArrayList();
                                            ArrayList offerIdTokens = new ArrayList();
                                            ArrayList offerIds = new ArrayList();
                                            ArrayList offerTypes = new ArrayList();
                                            ArrayList docIds = new ArrayList();
                                            Iterator skuEntries = skuDetailsList.iterator();
                                            // The lists keep one slot per sku, even for empty
                                            // values, so positions line up with sku order, but
                                            // each list is attached only when its flag shows at
                                            // least one real value; offer ids "" and "x" give
                                            // ["","x"].
                                            boolean hasOfferIdTokens = false;
                                            boolean hasOfferIds = false;
                                            boolean hasDocIds = false;
                                            int hasOfferTypes = 0;
                                            while (skuEntries.hasNext()) {
                                                SkuDetails skuEntry = (SkuDetails) skuEntries.next();
                                                // Details tokens skip empty values, so this list can
                                                // be shorter than the sku list and does not line up
                                                // with it by position.
                                                if (!skuEntry.b.optString("skuDetailsToken").isEmpty()) {
                                                    detailsTokens.add(skuEntry.b.optString("skuDetailsToken"));
                                                }
                                                String offerIdToken = skuEntry.b.optString("offerIdToken");
                                                // Falls back to the snake_case key when the
                                                // camelCase token is empty.
                                                if (offerIdToken.isEmpty()) {
                                                    offerIdToken = skuEntry.b.optString("offer_id_token");
                                                }
                                                String offerId = skuEntry.b.optString("offer_id");
                                                int offerType = skuEntry.b.optInt("offer_type");
                                                String serializedDocId = skuEntry.b.optString("serializedDocid");
                                                offerIdTokens.add(offerIdToken);
                                                hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                                offerIds.add(offerId);
                                                hasOfferIds |= !TextUtils.isEmpty(offerId);
                                                offerTypes.add(Integer.valueOf(offerType));
                                                // Int flag built with |=, nonzero once any sku has a
                                                // nonzero offer type.
                                                hasOfferTypes |= offerType != 0 ? 1 : 0;
                                                hasDocIds |= !TextUtils.isEmpty(serializedDocId);
                                                docIds.add(serializedDocId);
                                            }
                                            if (!detailsTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (hasOfferIdTokens) {
                                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            }
                                            if (hasOfferIds) {
                                                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                            }
                                            if (hasOfferTypes != 0) {
                                                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                            }
                                            if (hasDocIds) {
                                                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                            }
                                            // The first sku is the main purchase, so only entries
                                            // from index 1 count as additional; three skus give
                                            // two additional ids and two types.
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList additionalSkus = new ArrayList(skuDetailsList.size() - 1);
                                                ArrayList additionalSkuTypes = new ArrayList(skuDetailsList.size() - 1);
                                                for (int index = 1; index < skuDetailsList.size(); index++) {
                                                    additionalSkus.add(((SkuDetails) skuDetailsList.get(index)).a());
                                                    additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(index)).b());
                                                }
                                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // The capacity size()-1 is at least 0 here, since this
                                            // branch runs only with an empty sku list and the
                                            // first product entry was already read above.
                                            ArrayList additionalProducts = new ArrayList(productParamsList.size() - 1);
                                            ArrayList additionalProductTypes = new ArrayList(productParamsList.size() - 1);
                                            ArrayList productDetailsTokens = new ArrayList();
                                            ArrayList offerTokens = new ArrayList();
                                            // Offer tokens are kept for every product, index 0
                                            // included; only products after the first are listed
                                            // as additional.
                                            for (int index = 0; index < productParamsList.size(); index++) {
                                                PurchaseFlowParams.ProductParams productParams = (PurchaseFlowParams.ProductParams) productParamsList.get(index);
                                                ProductDetails product = productParams.product;
                                                if (!product.detailsToken.isEmpty()) {
                                                    productDetailsTokens.add(product.detailsToken);
                                                }
                                                offerTokens.add(productParams.offerToken);
                                                if (index > 0) {
                                                    additionalProducts.add(((PurchaseFlowParams.ProductParams) productParamsList.get(index)).product.productId);
                                                    additionalProductTypes.add(((PurchaseFlowParams.ProductParams) productParamsList.get(index)).product.productType);
                                                }
                                            }
                                            // Added unconditionally on the product path, so the
                                            // offer-id-token capability check below always applies
                                            // to product purchases.
                                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            if (!productDetailsTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", productDetailsTokens);
                                            }
                                            if (!additionalProducts.isEmpty()) {
                                                extraParams.putStringArrayList("additionalSkus", additionalProducts);
                                                extraParams.putStringArrayList("additionalSkuTypes", additionalProductTypes);
                                            }
                                        }
                                        boolean containsKey = extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST");
                                        // A request that carries offer id tokens fails on a client
                                        // without that support, and the labeled block is left with
                                        // that result.
                                        if (containsKey && !billingClient.offerIdTokenSupported) {
                                            billingResult = StandardResults.OFFER_ID_UNSUPPORTED;
                                            billingClient.reportResult(billingResult);
                                            break launch;
                                        }
                                        // The sku's package name is preferred; the first product's
                                        // name is used only when the sku has none, and
                                        // packageNamePresent later affects the launch mode.
                                        boolean packageNamePresent = skuDetails != null && !TextUtils.isEmpty(skuDetails.c());
                                        if (!packageNamePresent && firstProductParams != null && !TextUtils.isEmpty(firstProductParams.product.getPackageName())) {
                                            extraParams.putString("skuPackageName", firstProductParams.product.getPackageName());
                                            packageNamePresent = true;
                                        } else if (packageNamePresent) {
                                            extraParams.putString("skuPackageName", skuDetails.c());
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("accountName", null);
                                        }
                                        // Proxy details come from the intent that started this
                                        // activity; an installed proxy package adds its version
                                        // name, and a missing one records "package not found"
                                        // instead of failing the launch.
                                        Intent proxyIntent = premiumActivity.getIntent();
                                        if (proxyIntent == null) {
                                            int proxyCode = BillingUtils.DEFAULT_CODE;
                                        } else if (!TextUtils.isEmpty(proxyIntent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = proxyIntent.getStringExtra("PROXY_PACKAGE");
                                            extraParams.putString("proxyPackage", proxyPackage);
                                            try {
                                                extraParams.putString("proxyPackageVersion", billingClient.getContext().getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException notFound) {
                                                extraParams.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // The first matching capability picks the mode: a product
                                        // request on a multi-item client gives 17, else a known
                                        // package name with personalized offers gives 15, else
                                        // pending-purchase support gives 9, otherwise it stays 6.
                                        int launchMode = 6;
                                        if (billingClient.multiItemSupported && !productParamsList.isEmpty()) {
                                            launchMode = 17;
                                        } else if (billingClient.personalizedOffersSupported && packageNamePresent) {
                                            launchMode = 15;
                                        } else if (billingClient.pendingPurchasesSupported) {
                                            launchMode = 9;
                                        }
                                        // The task is queued on the client's handler with a 5000
                                        // ms limit, and the wait below uses the same limit.
                                        future = billingClient.submitTask(new PurchaseFlowCallable(billingClient, launchMode, productId, productType, flowParams, extraParams), 5000L, (Runnable) null, billingClient.handler);
                                    } else {
                                        future = billingClient.submitTask(new SubscriptionFlowCallable(billingClient, productId, productType), 5000L, (Runnable) null, billingClient.handler);
                                    }
                                    try {
                                        // Blocks the clicking thread for up to 5000 ms while the
                                        // response bundle is awaited.
                                        Bundle responseBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = BillingUtils.getResponseCode(responseBundle, "BillingClient");
                                        String debugMessage = BillingUtils.getDebugMessage(responseBundle, "BillingClient");
                                        // Any nonzero code is passed back with its debug message
                                        // and reported to the client, and no purchase screen
                                        // opens.
                                        if (responseCode != 0) {
                                            int defaultCode = BillingUtils.DEFAULT_CODE;
                                            billingResult = new BillingOutcome();
                                            billingResult.responseCode = responseCode;
                                            billingResult.debugMessage = debugMessage;
                                            billingClient.reportResult(billingResult);
                                            break launch;
                                        }
                                        // The pending buy intent is handed to
                                        // ProxyBillingActivity, which shows the purchase UI; the
                                        // purchase outcome is not handled in this listener.
                                        Intent buyIntent = new Intent(premiumActivity, ProxyBillingActivity.class);
                                        buyIntent.putExtra("BUY_INTENT", (PendingIntent) responseBundle.getParcelable("BUY_INTENT"));
                                        premiumActivity.startActivity(buyIntent);
                                    } catch (TimeoutException | CancellationException timeout) {
                                        int defaultCode = BillingUtils.DEFAULT_CODE;
                                        billingResult = StandardResults.SERVICE_TIMEOUT;
                                        billingClient.reportResult(billingResult);
                                        break launch;
                                    } catch (Exception failure) {
                                        int defaultCode = BillingUtils.DEFAULT_CODE;
                                        billingResult = StandardResults.ERROR;
                                        billingClient.reportResult(billingResult);
                                        break launch;
                                    }
                                    // Success is recorded only after the purchase activity has
                                    // been started.
                                    billingResult = StandardResults.OK;
                                }
                            }
                        }
                    }
                    // Zero, as in the response check above, means the launch worked, so nothing is
                    // logged.
                    if (billingResult.responseCode == 0) {
                        return;
                    }
                    // The failure message carries the product id and the result's debug message.
                    String msg = "Unable to purchase product " + selectedProduct.getProductId() + ", error: " + billingResult.debugMessage;
                    PurchaseFailedException purchaseError = new PurchaseFailedException(msg);
                    AppLogger.LogChannel logChannel2 = AppLogger.channel;
                    Objects.requireNonNull(logChannel2);
                    // Each registered log listener receives the failure at level 6 along with the
                    // exception.
                    for (AppLogger.LogListener logListener : AppLogger.listeners) {
                        logListener.log(6, purchaseError);
                    }
                    String product_id3 = selectedProduct.getProductId();
                    int failedCode = billingResult.responseCode;
                    Bundle bundle8 = new Bundle();
                    // The response code is sent as a string so that both values in the pairs are
                    // strings.
                    bundle8.putAll(BundleKt.bundleOf(new Pair<String, String>("product_id", product_id3), new Pair<String, String>("response_code", String.valueOf(failedCode))));
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                AppInstance app = AppInstance.getDefault();
                                app.ensureActive();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics7 = AnalyticsHolder.instance;
                    NullChecks.checkNotNull(firebaseAnalytics7);
                    firebaseAnalytics7.a.d((String) null, "PREMIUM_PLAN_PURCHASED_FAILED", bundle8, false, true, (Long) null);
                }
                return;
            default:
                // Default branch: undo in the background editor, then an undo event is logged.
                RemoveBackgroundMainEditorFragment editorFragment = (RemoveBackgroundMainEditorFragment) this.owner;
                int editorIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(editorFragment, "this$0");
                EditorBinding editorBinding = editorFragment.getBinding();
                NullChecks.checkNotNull(editorBinding);
                // Two separate histories: the brush view's own undo stack is used when it has
                // entries; only when it is empty does the undo fall back to the view model's
                // snapshot history.
                if (!editorBinding.vSnapPad.getHistory().getHistoryAction().getUndoStack().isEmpty()) {
                    EditorBinding editorBinding2 = editorFragment.getBinding();
                    NullChecks.checkNotNull(editorBinding2);
                    BrushImageView brushView = editorBinding2.vSnapPad;
                    if (!brushView.getHistory().getHistoryAction().getUndoStack().isEmpty()) {
                        // Moves the top undo entry onto the redo stack and redraws; the listener
                        // then gets both stacks after the move.
                        brushView.getHistory().getHistoryAction().getRedoStack().add(brushView.getHistory().getHistoryAction().getUndoStack().pop());
                        brushView.invalidate();
                        BrushImageView.OnBrushChangeListener historyListener = brushView.getBrushChangeListener();
                        if (historyListener != null) {
                            historyListener.onBrushChanged(brushView.getHistory().getHistoryAction().getUndoStack(), brushView.getHistory().getHistoryAction().getRedoStack());
                        }
                    }
                } else {
                    RemoveBackgroundEditorViewModel editorViewModel = editorFragment.getEditorViewModel();
                    BrushHistory brushHistory = editorViewModel.getBrushHistory();
                    // The snapshot of the current state is taken before anything is restored, so
                    // redo gets the pre-undo state; with undo [A, B] and current C, B is restored
                    // and C goes onto redo. On an empty stack the snapshot is discarded.
                    BrushHistory.Params snapshot = editorViewModel.createSnapshot(true);
                    Objects.requireNonNull(brushHistory);
                    BrushHistory.Params historyParams;
                    if (brushHistory.undoStack.isEmpty()) {
                        historyParams = null;
                    } else {
                        historyParams = brushHistory.undoStack.pop();
                        brushHistory.redoStack.add(snapshot);
                    }
                    // Restoring runs only when an entry was popped, so an empty history leaves the
                    // editor as it is.
                    if (historyParams != null) {
                        editorFragment.restoreHistoryState(historyParams);
                    }
                }
                // The undo event is logged on every path, including clicks with nothing to undo.
                Bundle undoParams = new Bundle();
                if (AnalyticsHolder.instance == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            AppInstance app = AppInstance.getDefault();
                            app.ensureActive();
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics8 = AnalyticsHolder.instance;
                NullChecks.checkNotNull(firebaseAnalytics8);
                firebaseAnalytics8.a.d((String) null, "REMOVEBG_RESULT_CLICK_UNDO", undoParams, false, true, (Long) null);
                return;
        }
    }
}
