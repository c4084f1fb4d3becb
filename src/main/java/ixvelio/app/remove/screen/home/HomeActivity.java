/*
 * Runs the home screen: onCreate resolves every required view by ID, throwing a
 * NullPointerException that names the first missing one, then styles the window, shows banners and
 * fills two service grids from deduplicated remote-config lists, wires click handlers, subscribes
 * to view-model events and starts coroutine jobs. Tools open through a storage-permission check,
 * with openToolByKey mapping service keys to the codes openToolWithPermission takes. Back presses
 * show a rating dialog until a rating is stored, and otherwise an exit dialog;
 * showExitAdThenFinish may show an interstitial and then bumps a stored session counter. Every
 * other member relies on onCreate having set binding.
 */
package ixvelio.app.remove.screen.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import app.base.BaseActivity;

import app.ui.actions.ActionClickListener;
import app.ui.actions.MultiActionClickListener;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.lottie.LottieAnimationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.billing.subscription.RemoteConfigRepository;

import coroutines.CoroutineBuilders;

import app.ui.binding.AdBannerBinding;
import app.ui.binding.AutomaticBannerBinding;
import databinding.HomeBinding;

import app.ui.ActionClickListener2;
import app.ui.ActionClickListener4;
import app.ui.ActionClickListener5;
import app.ui.DialogClickListener;
import app.ui.ExitAppDialogFragment;
import app.ui.MenuClickListener;
import app.ui.MultiActionClickListener2;
import app.ui.PermissionDialogFragment;
import app.ui.PopupClickListener;
import app.ui.RatingClickListener;
import app.ui.RatingDialogFragment;

import disposable.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.bottomsheet.ServiceBottomSheetEpoxyModel;

import errors.ErrorLogger;

import app.remove.ui.LifecycleExtKt;

import app.handlers.ClickHandler;
import handlers.DialogButton;

import app.home.ConstantSpanSizeLookup;
import app.home.ExitAppAction;
import app.home.GroupedModelsBuilder;
import app.home.HideFabAction;
import home.HomeEventsJob;
import app.home.HomePermissionListener;
import home.HomeServiceJob;
import home.HomeStartupJob;
import app.home.HomeViewModel;
import app.home.NoOpAction;
import app.home.OpenAppDetailsAction;
import app.home.ServiceModelsBuilder;
import app.home.ServiceOutlineProvider;
import app.home.ShowRemoveBgAction;
import app.home.ShowRemoveBgAction2;
import app.home.ToolsSheetListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.Lazy;

import app.model.SnapService;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import prefs.IntPreferenceWriter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.util.OpenHashSet;

import kotlin.LazyKt;
import shared.MapBuilder;
import com.google.firebase.ktx.Firebase;
import shared.SessionState;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.customview.UnlockProBannerView;
import ixvelio.app.remove.data.InterstitialAdsConfig;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import utils.FileUriUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import app.remove.click.ClickActionListener;
import app.remove.click.ScreenClickListener;
import app.remove.click.SlideAnimator;
import app.remove.click.ToolsLayoutListener;

/**
 * State is shared through public fields: binding is assigned once in onCreate, the view model is
 * created lazily on the first getViewModel, and the composite collects Rx subscriptions. Each read
 * of binding or of IxveLioApplication.instance sits behind a null check that throws
 * UninitializedPropertyAccessException; the throw null after it is never reached and only
 * satisfies Java's flow analysis, because the Intrinsics call itself always throws.
 */
public final class HomeActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Holds the most recent dialog made by showPermissionPopup, which reads it back to attach the
     * confirm and dismiss callbacks; it stays null until that popup has been shown once.
     */
    public PermissionDialogFragment permissionDialog;
    /**
     * Set only in onCreate, after every view lookup has succeeded; until then it is null and any
     * guarded read throws UninitializedPropertyAccessException naming binding, so code that runs
     * before onCreate finishes must not touch it.
     */
    public HomeBinding binding;
    /**
     * Read by hideBanner, which treats null as nothing to hide and still resets the status bar
     * colour.
     */
    public AdBannerBinding adBannerBinding;
    public int retryCount;
    public long lastBackPressTime;
    /**
     * SYNCHRONIZED mode makes the initializer run at most once, even if several threads call
     * getViewModel together; it resolves HomeViewModel with this activity as the
     * ViewModelStoreOwner, passes no qualifier or parameters, and the result is reused for every
     * later call.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new HomeActivityViewModelInitializer(this, null, null));
    /**
     * Collects the events subscription made in onCreate. If the composite has already been
     * disposed when that subscription is added, the subscription is disposed on the spot instead
     * of being kept.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The view model decides whether another piece of content follows once the sample is
     * dismissed.
     */
    @Override
    public void onSampleDismissed() {
        getViewModel().checkAndShowNextContent();
    }

    /**
     * Starts RemoveObjectActivity after prepareForNavigation has run, passing whether the current
     * image is the sample, as isSampleImage reports it at the moment of the call, and a
     * picker-closed flag that is always false on this path.
     */
    @Override
    public void openRemoveObject() {
        prepareForNavigation();
        Intent intent = new Intent(this, (Class<?>) RemoveObjectActivity.class);
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage());
        intent.putExtra("ARG_PICKER_IS_CLOSED", false);
        startActivity(intent);
    }

    /**
     * Same launch as openRemoveObject but for EnhanceImageActivity; super.openEnhanceImage runs
     * first, so whatever the base class does there happens before prepareForNavigation and before
     * the new activity starts.
     */
    @Override
    public void openEnhanceImage() {
        super.openEnhanceImage();
        prepareForNavigation();
        Intent intent = new Intent(this, (Class<?>) EnhanceImageActivity.class);
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage());
        intent.putExtra("ARG_PICKER_IS_CLOSED", false);
        startActivity(intent);
    }

    @Override
    public void openGallery() {
        // Opens the picker with default arguments.
        openImagePicker();
    }

    /**
     * Replaces the default back behaviour entirely: super is never called, so the activity does
     * not finish here; it only shows one of two dialogs, and their callbacks decide what follows.
     */
    @Override
    public void onBackPressed() {
        // Preferences are read through the application instance; if that static is still unset
        // this throws instead of falling back, so the method relies on the application having been
        // created.
        Context context = IxveLioApplication.instance;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // The snap_edit file is opened in private mode and submitted_rating defaults to false, so
        // a user with no stored rating, including on a fresh install, gets the rating dialog on
        // every back press instead of the exit dialog.
        if (!context.getSharedPreferences("snap_edit", 0).getBoolean("submitted_rating", false)) {
            prepareForNavigation();
            RatingDialogFragment ratingDialogFragment = RatingDialogFragment.Companion.newInstance(true);
            // Both callbacks are assigned before show, so they are in place by the time the dialog
            // can react; the exit callback keeps a reference to this activity.
            ratingDialogFragment.onLater = NoOpAction.INSTANCE;
            ratingDialogFragment.onExit = new ShowRemoveBgAction2(this);
            ratingDialogFragment.show(getSupportFragmentManager(), "");
            // Returning here keeps the exit dialog from opening on top of the rating dialog.
            return;
        }
        // Reached only once submitted_rating has been stored as true.
        prepareForNavigation();
        // A new exit dialog is created on each back press; its dismiss callback holds a reference
        // to this activity.
        ExitAppDialogFragment exitAppDialogFragment = new ExitAppDialogFragment();
        exitAppDialogFragment.dismissCallback = new ShowRemoveBgAction(this);
        exitAppDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Builds the screen in a fixed order: inflate, look up each required view, build the binding,
     * set the content view, and only then configure banners, lists, listeners, subscriptions and
     * jobs. missingId is updated just before each lookup so that, when a lookup returns null, the
     * exception names that view; a missing root-level view ends at the message below the outer
     * chain, a missing banner child at the inner one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the tree stays detached until
        // setContentView adds it; every lookup below searches this detached tree.
        View rootView = getLayoutInflater().inflate(R.layout.activity_home, (ViewGroup) null, false);
        int missingId = R.id.btnAnime;
        FrameLayout btnAnime = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnAnime);
        // The label lets the inner chain jump past the banner-child error straight to the
        // root-view error when a lookup after the banner fails.
        findViews:
        if (btnAnime != null) {
            missingId = R.id.btnEnhanceImage;
            FrameLayout btnEnhanceImage = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnEnhanceImage);
            if (btnEnhanceImage != null) {
                missingId = R.id.btnRemoveObject;
                FrameLayout btnRemoveObject = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnRemoveObject);
                if (btnRemoveObject != null) {
                    missingId = R.id.btnRestyle;
                    FrameLayout btnRestyle = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnRestyle);
                    if (btnRestyle != null) {
                        missingId = R.id.containerBanner;
                        FrameLayout containerBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.containerBanner);
                        if (containerBanner != null) {
                            missingId = R.id.des_banner_1;
                            TextView desBanner1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.des_banner_1);
                            if (desBanner1 != null) {
                                missingId = R.id.des_banner_2;
                                TextView desBanner2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.des_banner_2);
                                if (desBanner2 != null) {
                                    missingId = R.id.enhanceBtnAnchor;
                                    View enhanceBtnAnchor = ViewBindings.findChildViewById(rootView, R.id.enhanceBtnAnchor);
                                    if (enhanceBtnAnchor != null) {
                                        missingId = R.id.ibMenu;
                                        ImageButton ibMenu = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ibMenu);
                                        if (ibMenu != null) {
                                            missingId = R.id.imgBanner;
                                            View imgBanner = ViewBindings.findChildViewById(rootView, R.id.imgBanner);
                                            if (imgBanner != null) {
                                                // Banner children are searched inside imgBanner
                                                // rather than the root and tracked in their own
                                                // missingBannerId, so the inner message can name the
                                                // child that was not found, resolved through
                                                // imgBanner's resources.
                                                int missingBannerId = R.id.containerAutomatic;
                                                LinearLayout containerAutomatic = (LinearLayout) ViewBindings.findChildViewById(imgBanner, R.id.containerAutomatic);
                                                if (containerAutomatic != null) {
                                                    missingBannerId = R.id.containerFree;
                                                    LinearLayout containerFree = (LinearLayout) ViewBindings.findChildViewById(imgBanner, R.id.containerFree);
                                                    if (containerFree != null) {
                                                        missingBannerId = R.id.containerQuality;
                                                        LinearLayout containerQuality = (LinearLayout) ViewBindings.findChildViewById(imgBanner, R.id.containerQuality);
                                                        if (containerQuality != null) {
                                                            missingBannerId = R.id.imvBanner;
                                                            ImageView imvBanner = (ImageView) ViewBindings.findChildViewById(imgBanner, R.id.imvBanner);
                                                            if (imvBanner != null) {
                                                                // imgBanner is cast to ConstraintLayout here, so its
                                                                // root must be one; otherwise this line throws
                                                                // ClassCastException rather than the missing-view
                                                                // message.
                                                                AutomaticBannerBinding automaticBannerBinding = new AutomaticBannerBinding((ConstraintLayout) imgBanner, containerAutomatic, containerFree, containerQuality, imvBanner);
                                                                // From here lookups go back to the root view and to
                                                                // missingId.
                                                                missingId = R.id.imgLogo;
                                                                TextView imgLogo = (TextView) ViewBindings.findChildViewById(rootView, R.id.imgLogo);
                                                                if (imgLogo != null) {
                                                                    missingId = R.id.ivAnimeNewBadge;
                                                                    TextView ivAnimeNewBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.ivAnimeNewBadge);
                                                                    if (ivAnimeNewBadge != null) {
                                                                        missingId = R.id.ivProBadge;
                                                                        TextView ivProBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.ivProBadge);
                                                                        if (ivProBadge != null) {
                                                                            missingId = R.id.ivProBadgeSetting;
                                                                            TextView ivProBadgeSetting = (TextView) ViewBindings.findChildViewById(rootView, R.id.ivProBadgeSetting);
                                                                            if (ivProBadgeSetting != null) {
                                                                                missingId = R.id.ivRestyleNewBadge;
                                                                                TextView ivRestyleNewBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.ivRestyleNewBadge);
                                                                                if (ivRestyleNewBadge != null) {
                                                                                    missingId = R.id.ivUnlockProBanner;
                                                                                    UnlockProBannerView ivUnlockProBanner = (UnlockProBannerView) ViewBindings.findChildViewById(rootView, R.id.ivUnlockProBanner);
                                                                                    if (ivUnlockProBanner != null) {
                                                                                        missingId = R.id.layout_banner_1;
                                                                                        ConstraintLayout layoutBanner1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_banner_1);
                                                                                        if (layoutBanner1 != null) {
                                                                                            missingId = R.id.layout_banner_2;
                                                                                            ConstraintLayout layoutBanner2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_banner_2);
                                                                                            if (layoutBanner2 != null) {
                                                                                                missingId = R.id.lottie_banner_1;
                                                                                                LottieAnimationView lottieBanner1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottie_banner_1);
                                                                                                if (lottieBanner1 != null) {
                                                                                                    missingId = R.id.lottie_banner_2;
                                                                                                    LottieAnimationView lottieBanner2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottie_banner_2);
                                                                                                    if (lottieBanner2 != null) {
                                                                                                        missingId = R.id.nativeAdView;
                                                                                                        NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, R.id.nativeAdView);
                                                                                                        if (nativeAdView != null) {
                                                                                                            missingId = R.id.rvServices;
                                                                                                            EpoxyRecyclerView rvServices = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvServices);
                                                                                                            if (rvServices != null) {
                                                                                                                missingId = R.id.tools_view;
                                                                                                                BottomSheetToolsView toolsView = (BottomSheetToolsView) ViewBindings.findChildViewById(rootView, R.id.tools_view);
                                                                                                                if (toolsView != null) {
                                                                                                                    missingId = R.id.vAddPhoto;
                                                                                                                    RotationFloatingActionButton vAddPhoto = (RotationFloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.vAddPhoto);
                                                                                                                    if (vAddPhoto != null) {
                                                                                                                        missingId = R.id.vLogoAnime;
                                                                                                                        ImageView vLogoAnime = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vLogoAnime);
                                                                                                                        if (vLogoAnime != null) {
                                                                                                                            missingId = R.id.vLogoRestyle;
                                                                                                                            ImageView vLogoRestyle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vLogoRestyle);
                                                                                                                            if (vLogoRestyle != null) {
                                                                                                                                missingId = R.id.viewDivider;
                                                                                                                                View viewDivider = ViewBindings.findChildViewById(rootView, R.id.viewDivider);
                                                                                                                                if (viewDivider != null) {
                                                                                                                                    missingId = R.id.viewStubTutorial;
                                                                                                                                    ViewStub viewStubTutorial = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.viewStubTutorial);
                                                                                                                                    if (viewStubTutorial != null) {
                                                                                                                                        // Built only when every lookup above returned
                                                                                                                                        // non-null, so each view field of the binding is
                                                                                                                                        // set.
                                                                                                                                        this.binding = new HomeBinding((ConstraintLayout) rootView, btnAnime, btnEnhanceImage, btnRemoveObject, btnRestyle, containerBanner, desBanner1, desBanner2, enhanceBtnAnchor, ibMenu, automaticBannerBinding, imgLogo, ivAnimeNewBadge, ivProBadge, ivProBadgeSetting, ivRestyleNewBadge, ivUnlockProBanner, layoutBanner1, layoutBanner2, lottieBanner1, lottieBanner2, nativeAdView, rvServices, toolsView, vAddPhoto, vLogoAnime, vLogoRestyle, viewDivider, viewStubTutorial);
                                                                                                                                        setContentView((ConstraintLayout) rootView);
                                                                                                                                        // Logged with an empty bundle on each onCreate, so
                                                                                                                                        // recreating the activity, for example after a
                                                                                                                                        // configuration change, logs the event again.
                                                                                                                                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_LAUNCH", new Bundle());
                                                                                                                                        // Window styling runs after setContentView: one flag
                                                                                                                                        // is cleared, another added, the decor view's system
                                                                                                                                        // UI visibility is replaced as a whole with the
                                                                                                                                        // given bits, and the status bar colour is set to 0,
                                                                                                                                        // whose alpha is zero, so the bar draws fully
                                                                                                                                        // transparent.
                                                                                                                                        Window window = getWindow();
                                                                                                                                        window.clearFlags(67108864);
                                                                                                                                        window.addFlags(Integer.MIN_VALUE);
                                                                                                                                        window.getDecorView().setSystemUiVisibility(9216);
                                                                                                                                        window.setStatusBarColor(0);
                                                                                                                                        // One provider instance is shared by both animation
                                                                                                                                        // views; setClipToOutline must be true for the
                                                                                                                                        // outline to actually clip their content.
                                                                                                                                        ServiceOutlineProvider outlineProvider = new ServiceOutlineProvider(this);
                                                                                                                                        // binding was assigned just above and nothing in
                                                                                                                                        // between changes it, so these guards always pass at
                                                                                                                                        // this point.
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.lottieBanner1.setOutlineProvider(outlineProvider);
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        ImageView firstBannerImage = binding.lottieBanner1;
                                                                                                                                        firstBannerImage.setClipToOutline(true);
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.lottieBanner2.setOutlineProvider(outlineProvider);
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.lottieBanner2.setClipToOutline(true);
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        View firstBanner = binding.layoutBanner1;
                                                                                                                                        // The repository's getServices is called again for
                                                                                                                                        // each banner and list below rather than read once
                                                                                                                                        // into a local, so each reads whatever it returns at
                                                                                                                                        // that moment.
                                                                                                                                        RemoteConfigRepository remoteConfig = RemoteConfigRepository.INSTANCE;
                                                                                                                                        firstBanner.setVisibility(remoteConfig.getServices().services.contains("remove_object") ? View.VISIBLE : View.GONE);
                                                                                                                                        // Only the banner keys listed in remote config are
                                                                                                                                        // shown, so a key that
                                                                                                                                        // is absent removes the banner from layout entirely
                                                                                                                                        // instead of leaving a blank gap.
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        View secondBanner = binding.layoutBanner2;
                                                                                                                                        // Same rule as the first banner, keyed on
                                                                                                                                        // remove_background; the two banners are decided
                                                                                                                                        // independently, so both, either or neither may
                                                                                                                                        // show.
                                                                                                                                        secondBanner.setVisibility(remoteConfig.getServices().services.contains("remove_background") ? View.VISIBLE : View.GONE);
                                                                                                                                        // Keep only the first service of each key
                                                                                                                                        Iterable<SnapService> homeServices = remoteConfig.getServices().homeTopBannerServices;
                                                                                                                                        // HashSet.add returns false for a key already seen,
                                                                                                                                        // so only the first service per key survives and the
                                                                                                                                        // list keeps its order. Example: keys anime,
                                                                                                                                        // restyle, anime, enhance_image, remove_object,
                                                                                                                                        // restyle give anime, restyle, enhance_image,
                                                                                                                                        // remove_object.
                                                                                                                                        HashSet<Object> seenKeys = new HashSet<>();
                                                                                                                                        ArrayList<SnapService> distinctServices = new ArrayList<>();
                                                                                                                                        for (SnapService service : homeServices) {
                                                                                                                                            if (seenKeys.add(service.service)) {
                                                                                                                                                distinctServices.add(service);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // take keeps at most the first four distinct
                                                                                                                                        // services; a shorter list is kept whole and an
                                                                                                                                        // empty one stays empty. Example: five distinct
                                                                                                                                        // services keep the first four, two stay two.
                                                                                                                                        List services = CollectionsKt.take(distinctServices, 4);
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        // For example, three services give min(3, 4) = 3
                                                                                                                                        // equal columns, and an empty list gives max(1, 0) =
                                                                                                                                        // 1.
                                                                                                                                        EpoxyRecyclerView servicesList = binding.rvServices;
                                                                                                                                        // The column count equals the number of services,
                                                                                                                                        // capped at four, so each shown service gets one
                                                                                                                                        // equal column. If the config yields no services,
                                                                                                                                        // one column is used, since GridLayoutManager requires
                                                                                                                                        // a span count of at least 1.
                                                                                                                                        servicesList.setLayoutManager(new GridLayoutManager(this, Math.max(1, Integer.min(services.size(), 4))));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        // Models are built by ServiceModelsBuilder from the
                                                                                                                                        // same capped list that set the column count, so the
                                                                                                                                        // columns and the shown services stay in step.
                                                                                                                                        binding.rvServices.withModels(new ServiceModelsBuilder(services, this));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        View divider = binding.viewDivider;
                                                                                                                                        // Visibility 0 is View.VISIBLE and 8 is View.GONE:
                                                                                                                                        // the divider appears only when exactly two services
                                                                                                                                        // are shown, so none, one, three or four services
                                                                                                                                        // remove it from the layout.
                                                                                                                                        divider.setVisibility(services.size() == 2 ? 0 : 8);
                                                                                                                                        // The bottom sheet draws on a separate remote-config
                                                                                                                                        // list, selectorServices, deduplicated by service
                                                                                                                                        // key in the same first-wins way as the top list.
                                                                                                                                        Iterable<SnapService> toolServices = RemoteConfigRepository.INSTANCE.getServices().selectorServices;
                                                                                                                                        HashSet<Object> seenToolKeys = new HashSet<>();
                                                                                                                                        ArrayList<SnapService> distinctToolServices = new ArrayList<>();
                                                                                                                                        for (SnapService service : toolServices) {
                                                                                                                                            if (seenToolKeys.add(service.service)) {
                                                                                                                                                distinctToolServices.add(service);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Capped at five here against four for the top grid;
                                                                                                                                        // for example, seven distinct selector services keep
                                                                                                                                        // the first five.
                                                                                                                                        List sheetServices = CollectionsKt.take(distinctToolServices, 5);
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        // This list is looked up inside toolsView rather
                                                                                                                                        // than taken from the binding, so it may be absent;
                                                                                                                                        // when it is, the sheet is left unconfigured and no
                                                                                                                                        // exception is thrown.
                                                                                                                                        EpoxyRecyclerView bottomSheetServices = (EpoxyRecyclerView) binding.toolsView.findViewById(R.id.rvServicesBottomSheet);
                                                                                                                                        if (bottomSheetServices != null) {
                                                                                                                                            // The grid has six spans; a model built by
                                                                                                                                            // buildServiceModel occupies the span size it was
                                                                                                                                            // given through ConstantSpanSizeLookup, so a size of
                                                                                                                                            // 2 fits three items per row and a size of 3 fits
                                                                                                                                            // two.
                                                                                                                                            bottomSheetServices.setLayoutManager(new GridLayoutManager(this, 6));
                                                                                                                                            bottomSheetServices.withModels(new GroupedModelsBuilder(sheetServices, this));
                                                                                                                                        }
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.vAddPhoto.setOnClickListener(new DialogClickListener(this, 2));
                                                                                                                                        // Subscribe to the view model's events and track the subscription
                                                                                                                                        Observable events = getViewModel().events;
                                                                                                                                        DialogButton eventConsumer = new DialogButton(this);
                                                                                                                                        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
                                                                                                                                        // A null events stream fails here with a
                                                                                                                                        // NullPointerException before any observer is
                                                                                                                                        // attached.
                                                                                                                                        Objects.requireNonNull(events);
                                                                                                                                        Action onComplete = Functions.EMPTY_ACTION;
                                                                                                                                        Consumer onSubscribe = Functions.emptyConsumer();
                                                                                                                                        LambdaObserver observer = new LambdaObserver<>(eventConsumer, errorLogger, onComplete, onSubscribe);
                                                                                                                                        // Follows Observable.subscribe's contract: a
                                                                                                                                        // NullPointerException passes through unchanged,
                                                                                                                                        // fatal errors are rethrown by throwIfFatal, and any
                                                                                                                                        // other throwable is reported to
                                                                                                                                        // RxJavaPlugins.onError and then rethrown wrapped in
                                                                                                                                        // a NullPointerException that carries it as the
                                                                                                                                        // cause.
                                                                                                                                        try {
                                                                                                                                            // The observer is fully built before subscribing, so
                                                                                                                                            // events emitted synchronously during subscribe
                                                                                                                                            // already reach the consumer.
                                                                                                                                            events.subscribe(observer);
                                                                                                                                        } catch (NullPointerException e) {
                                                                                                                                            throw e;
                                                                                                                                        } catch (Throwable e) {
                                                                                                                                            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
                                                                                                                                            RxJavaPlugins.onError(e);
                                                                                                                                            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                                                                                                                                            wrapped.initCause(e);
                                                                                                                                            throw wrapped;
                                                                                                                                        }
                                                                                                                                        // Adds the observer to the composite so that
                                                                                                                                        // disposing the composite ends the subscription. The
                                                                                                                                        // disposed flag is checked once without the lock and
                                                                                                                                        // again inside it, because another thread may
                                                                                                                                        // dispose the composite between the two checks; the
                                                                                                                                        // resource set is created lazily on the first add.
                                                                                                                                        CompositeDisposable disposables = this.compositeDisposable;
                                                                                                                                        addDisposable:
                                                                                                                                        {
                                                                                                                                            if (!disposables.disposed) {
                                                                                                                                                synchronized (disposables) {
                                                                                                                                                    if (!disposables.disposed) {
                                                                                                                                                        OpenHashSet<Disposable> resources = disposables.resources;
                                                                                                                                                        if (resources == null) {
                                                                                                                                                            resources = new OpenHashSet<>();
                                                                                                                                                            disposables.resources = resources;
                                                                                                                                                        }
                                                                                                                                                        resources.add(observer);
                                                                                                                                                        // Leaves the block so the dispose call below is
                                                                                                                                                        // skipped once the observer is stored.
                                                                                                                                                        break addDisposable;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            // Reached only when the composite was already
                                                                                                                                            // disposed; the observer is disposed at once so it
                                                                                                                                            // stops receiving events instead of running
                                                                                                                                            // untracked.
                                                                                                                                            observer.dispose();
                                                                                                                                        }
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        // Each listener below is built from this activity
                                                                                                                                        // plus an integer; the integer is interpreted inside
                                                                                                                                        // the listener class, so each pairing of class and
                                                                                                                                        // integer is tied to the view it is set on here.
                                                                                                                                        binding.ivProBadgeSetting.setOnClickListener(new MultiActionClickListener(this, 5));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.ivRestyleNewBadge.setOnClickListener(new ActionClickListener(this, 3));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.ivUnlockProBanner.setOnClickListener(new ActionClickListener5(this, 2));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.layoutBanner1.setOnClickListener(new MultiActionClickListener2(this, 2));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.layoutBanner2.setOnClickListener(new ClickActionListener(this, 3));
                                                                                                                                        // Both jobs run in the activity's lifecycleScope, so
                                                                                                                                        // they are cancelled when the activity is destroyed,
                                                                                                                                        // and each launch returns at once without waiting
                                                                                                                                        // for its job.
                                                                                                                                        CoroutineBuilders.launch$default(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new HomeStartupJob(this, null), 3, null);
                                                                                                                                        CoroutineBuilders.launch$default(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new HomeServiceJob(this, null), 3, null);
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.ivProBadge.setOnClickListener(new ActionClickListener2(this, 2));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.ibMenu.setOnClickListener(new RatingClickListener(this, 3));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.btnEnhanceImage.setOnClickListener(new MenuClickListener(this, 3));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.btnRemoveObject.setOnClickListener(new PopupClickListener(this, 4));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.btnRestyle.setOnClickListener(new ScreenClickListener(this, 4));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.btnAnime.setOnClickListener(new ActionClickListener4(this, 3));
                                                                                                                                        if (binding == null) {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        binding.toolsView.setCallback(new ToolsSheetListener(this));
                                                                                                                                        LifecycleExtKt.launchAndRepeatOnLifecycleStarted(this, new HomeEventsJob(this, null));
                                                                                                                                        HomeViewModel homeViewModel = getViewModel();
                                                                                                                                        Lifecycle lifecycle = getLifecycle();
                                                                                                                                        Objects.requireNonNull(homeViewModel);
                                                                                                                                        // Registers the view model's subscriptions object as
                                                                                                                                        // an observer of this activity's lifecycle, so it
                                                                                                                                        // receives the activity's lifecycle events;
                                                                                                                                        // requireNonNull above makes a null view model fail
                                                                                                                                        // with a NullPointerException before this point.
                                                                                                                                        lifecycle.addObserver(homeViewModel.subscriptions);
                                                                                                                                        // showAdsOnHome runs before initialize, and both run
                                                                                                                                        // after every listener and the events subscription
                                                                                                                                        // are in place, so that subscription already exists
                                                                                                                                        // when they run.
                                                                                                                                        getViewModel().showAdsOnHome();
                                                                                                                                        getViewModel().initialize();
                                                                                                                                        // Normal exit; the code after the nested lookups
                                                                                                                                        // runs only when a view was not found.
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // A root-level view after the banner was not found,
                                                                // so the banner-child message is skipped and
                                                                // missingId is reported instead.
                                                                break findViews;
                                                            }
                                                        }
                                                    }
                                                }
                                                // getResourceName turns the numeric ID into its full
                                                // resource name, so the message names the absent
                                                // banner child in readable form.
                                                String bannerMessage = "Missing required view with ID: ".concat(imgBanner.getResources().getResourceName(missingBannerId));
                                                throw new NullPointerException(bannerMessage);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the root-level view that was not found; in this case setContentView is never
        // reached and the activity has no content.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Adds one bottom-sheet model for a service to the controller. The model ID joins a fixed
     * prefix with the service key, the same key the lists in onCreate deduplicate on; position
     * selects the style, and spanSize is returned for this model by a ConstantSpanSizeLookup, so
     * in the six-span sheet grid it sets the item's width.
     */
    public static final void buildServiceModel(HomeActivity homeActivity, EpoxyController controller, SnapService snapService, int spanSize, int position) {
        // A null activity fails here with a NullPointerException before any model is built.
        Objects.requireNonNull(homeActivity);
        ServiceBottomSheetEpoxyModel model = new ServiceBottomSheetEpoxyModel();
        model.id("ServiceBottomSheetEpoxyModel", snapService.service);
        // The same SnapService supplies both the data the model shows and the key used in its ID
        // above.
        model.service(snapService);
        model.style(position);
        // Taps go to a ClickHandler bound to this activity, wrapped so Epoxy can hand it the
        // clicked model and view.
        ClickHandler clickHandler = new ClickHandler(homeActivity, 8);
        model.clickListener(new WrappedEpoxyModelClickListener<>(clickHandler));
        model.spanSizeOverride(new ConstantSpanSizeLookup(spanSize));
        model.addTo(controller);
    }

    /**
     * Leaves the app through an optional exit interstitial. An ad is attempted only when
     * FileUriUtils.isTrue accepts the exit flag, which is passed as null when no interstitial
     * config exists, and only when an ON_REMOVE interstitial is held; then ExitAppAction is the
     * callback and this method neither deletes temp files nor finishes. Otherwise temp files are
     * deleted and the activity finishes right away. The session counter is updated afterwards in
     * every branch, since finish does not end this method.
     */
    public static final void showExitAdThenFinish(HomeActivity homeActivity) {
        Objects.requireNonNull(homeActivity);
        InterstitialAdsConfig interstitialAdsConfig = RemoteConfigRepository.INSTANCE.getInterstitialAdsConfig();
        if (FileUriUtils.isTrue(interstitialAdsConfig != null ? Boolean.valueOf(interstitialAdsConfig.getShowAdsExitAppEnabled()) : null)) {
            AdsService adsService = AdsService.INSTANCE;
            Objects.requireNonNull(adsService);
            // The ad is shown only when the static interstitialOnRemove holder is non-null;
            // otherwise the exit does not wait for an ad.
            if (AdsService.interstitialOnRemove != null) {
                adsService.showInterstitialAd(homeActivity, AdsService.AdsPosition.ON_REMOVE, new ExitAppAction(homeActivity));
            } else {
                // Without a held ad the exit is immediate: temp files are deleted first, then the
                // activity finishes.
                homeActivity.getViewModel().deleteTempFiles();
                homeActivity.finish();
            }
        } else {
            homeActivity.getViewModel().deleteTempFiles();
            homeActivity.finish();
        }
        // The application instance is read twice for the counter, each read guarded; an unset
        // instance throws here even though finish may already have been called.
        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        if (ixveLioApplication == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Reads the counter with default 0 and adds one, so an absent key becomes 1 and a stored 4
        // becomes 5.
        int sessionCount = ixveLioApplication.getSharedPreferences("snap_edit", 0).getInt("HIDE_REFERRER_ADS_AFTER_SESSION", 0) + 1;
        IxveLioApplication application = IxveLioApplication.instance;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Hands the incremented count to IntPreferenceWriter under the same file name and key it
        // was read from.
        IntPreferenceWriter.savePreference(application, "snap_edit", 0, "HIDE_REFERRER_ADS_AFTER_SESSION", sessionCount);
    }

    /**
     * Shows the permission explanation only when the activity is at least STARTED, meaning started
     * or resumed; in any lower state the call does nothing, not even the analytics event, so no
     * dialog is queued for a screen that is not showing.
     */
    public static final void showPermissionPopup(HomeActivity homeActivity) {
        if (homeActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            Bundle bundle = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PERMISSION_LAUNCH", bundle);
            PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment();
            // The dialog is stored before its callbacks are attached. show commits its fragment
            // transaction asynchronously, so setting onConfirm and onDismissCallback just after
            // show still happens before that transaction runs.
            homeActivity.permissionDialog = permissionDialogFragment;
            permissionDialogFragment.show(homeActivity.getSupportFragmentManager(), "");
            PermissionDialogFragment shownDialog = homeActivity.permissionDialog;
            if (shownDialog != null) {
                shownDialog.onConfirm = new OpenAppDetailsAction(homeActivity);
            }
            if (shownDialog != null) {
                shownDialog.onDismissCallback = new HideFabAction(homeActivity);
            }
        }
    }

    /**
     * Resets process-wide state before the base class tears down: the static afterRemoveCount goes
     * back to 0, SessionState.active is cleared, and first_launch is stored as false with apply,
     * which writes to disk asynchronously. This runs on every destroy, including a recreation
     * after a configuration change, so those values are reset then too.
     */
    @Override
    public void onDestroy() {
        Objects.requireNonNull(AdsService.INSTANCE);
        AdsService.afterRemoveCount = 0;
        SessionState.active = false;
        Context context = IxveLioApplication.instance;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        context.getSharedPreferences("snap_edit", 0).edit().putBoolean("first_launch", false).apply();
        super.onDestroy();
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through Dexter and uses the outcome to drive the tools
     * sheet: a grant toggles the sheet, a permanent denial opens the permission popup, and any
     * other denial collapses the add-photo button.
     */
    public final void requestToolsPermission() {
        Dexter.withContext(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionListener() {

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                // A null response counts as an ordinary denial, so it collapses the button rather
                // than showing the popup.
                if (permissionDeniedResponse != null && permissionDeniedResponse.isPermanentlyDenied()) {
                    HomeActivity.showPermissionPopup(HomeActivity.this);
                } else {
                    HomeBinding homeBinding = HomeActivity.this.binding;
                    if (homeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RotationFloatingActionButton vAddPhoto = homeBinding.vAddPhoto;
                    if (vAddPhoto != null) {
                        vAddPhoto.collapse();
                    }
                }
            }

            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                HomeActivity activity = HomeActivity.this;
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View toolsView = activity.binding.toolsView;
                // Acts as a toggle: visibility 0 is View.VISIBLE, so a visible sheet is hidden and
                // any other state, invisible or gone, shows it.
                if (FileUriUtils.isTrue(toolsView.getVisibility() == 0)) {
                    if (activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activity.binding.toolsView.hide();
                } else {
                    if (activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BottomSheetToolsView bottomSheetToolsView = activity.binding.toolsView;
                    // A GONE view is skipped by layout, so visibility is set first; the check
                    // below then decides whether the sheet has already been laid out.
                    bottomSheetToolsView.setVisibility(0);
                    WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = new WeakHashMap<>();
                    // When the sheet has been laid out and no new layout is pending, its slider is
                    // told to become visible now; otherwise a ToolsLayoutListener is added so that
                    // work waits for the next layout pass, once the sheet has its size.
                    if (ViewCompat.isLaidOut(bottomSheetToolsView) && !bottomSheetToolsView.isLayoutRequested()) {
                        SlideAnimator slideAnimator = bottomSheetToolsView.sheet;
                        DecelerateInterpolator decelerateInterpolator = SlideAnimator.INTERPOLATOR;
                        // Called with true and no completion callback, so nothing runs here once
                        // the slide ends.
                        slideAnimator.animateVisibility(true, null);
                    } else {
                        bottomSheetToolsView.addOnLayoutChangeListener(new ToolsLayoutListener(bottomSheetToolsView));
                    }
                    Bundle bundle = new Bundle();
                    // The selector-launch event is logged only when the sheet is being shown, not
                    // when it is hidden.
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SERVICE_SELECTOR_LAUNCH", bundle);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                // Goes straight on to the system request without showing any rationale; a null
                // token is ignored.
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                }
            }
        }).check();
    }

    /**
     * Runs a fresh permission check on each call and hands the tool code to
     * HomePermissionListener, which receives the result; openToolByKey sends codes 1 to 5, while
     * openFeature passes through whatever code it is given.
     */
    public final void openToolWithPermission(int tool) {
        Dexter.withContext(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new HomePermissionListener(tool, this)).check();
    }

    @Override
    public HomeViewModel getViewModel() {
        // The first call runs HomeActivityViewModelInitializer; every later call returns that same
        // instance.
        return (HomeViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Hides the ad banner's root if a banner binding exists, 8 being View.GONE, then sets the
     * status bar colour to transparent in either case.
     */
    public final void hideBanner() {
        AdBannerBinding adBannerBinding = this.adBannerBinding;
        View view = adBannerBinding != null ? adBannerBinding.root : null;
        if (view != null) {
            view.setVisibility(8);
        }
        MapBuilder.setStatusBarColor(this, android.R.color.transparent, true);
    }

    /**
     * Maps a remote-config service key to a tool code: remove_object 1, enhance_image 2, restyle
     * 3, anime 4, remove_background 5. An unknown key does nothing; a null key throws
     * NullPointerException, since switching on a null String does. Example: anime leads to
     * openToolWithPermission(4).
     */
    public final void openToolByKey(String serviceKey) {
        switch (serviceKey) {
            case "enhance_image":
                openToolWithPermission(2);
                break;
            case "anime":
                openToolWithPermission(4);
                break;
            case "remove_background":
                openToolWithPermission(5);
                break;
            case "restyle":
                openToolWithPermission(3);
                break;
            case "remove_object":
                openToolWithPermission(1);
                break;
            default:
                break;
        }
    }

    /** Tool 1 (remove_object): the picker with FEATURE remove_object; a pick opens the editor. */
    public final void openPhotoPicker() {
        launchRemoveObjectPicker();
    }

    /** Tool 2 (enhance_image): the picker with FEATURE enhance_image. */
    public final void openEnhanceScreen() {
        launchEnhanceImagePicker();
    }

    /** Tool 5 (remove_background): the picker with FEATURE remove_background. */
    public final void openRemoveBackgroundScreen() {
        launchRemoveBackgroundPicker();
    }

    /** Tool 3 (restyle): the picker with FEATURE restyle. */
    public final void openStyleTool() {
        launchRestylePicker();
    }

    /** The restyle button's name for opening a tool by its code. */
    public final void openFeature(int tool) {
        openToolWithPermission(tool);
    }
}
