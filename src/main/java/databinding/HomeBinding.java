/*
 * Holds the home screen's views as public final fields and exposes the ConstraintLayout root
 * through ViewBinding. The constructor takes every view from its caller and stores each one. It
 * then fills four alias fields with the same objects and looks up one optional view itself.
 * Nothing here inflates or searches for the required views, so their presence depends entirely on
 * the caller.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.AutomaticBannerBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.customview.UnlockProBannerView;

/**
 * View binding of activity_home. HomeActivity builds it from the views it looks up; the readers of
 * the add-photo button, the tutorial stub, the enhance anchor and the tools sheet know them as fab,
 * tutorialViewStub, enhanceAnchor and serviceSelector, which are the same views.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * Root of the screen; getRoot returns it, and the constructor searches it for
     * proBannerBackground.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout btnAnime;
    @NonNull public final FrameLayout btnEnhanceImage;
    @NonNull public final FrameLayout btnRemoveObject;
    @NonNull public final FrameLayout btnRestyle;
    @NonNull public final FrameLayout containerBanner;
    @NonNull public final TextView desBanner1;
    @NonNull public final TextView desBanner2;
    @NonNull public final View enhanceBtnAnchor;
    @NonNull public final ImageButton ibMenu;
    /**
     * Not a view but a nested binding for the banner, so its own views are reached through it.
     */
    @NonNull public final AutomaticBannerBinding imgBanner;
    @NonNull public final TextView imgLogo;
    @NonNull public final TextView ivAnimeNewBadge;
    @NonNull public final TextView ivProBadge;
    @NonNull public final TextView ivProBadgeSetting;
    @NonNull public final TextView ivRestyleNewBadge;
    /**
     * The same UnlockProBannerView class as the settings screen's bannerUnlockPro.
     */
    @NonNull public final UnlockProBannerView ivUnlockProBanner;
    @NonNull public final ConstraintLayout layoutBanner1;
    @NonNull public final ConstraintLayout layoutBanner2;
    @NonNull public final LottieAnimationView lottieBanner1;
    @NonNull public final LottieAnimationView lottieBanner2;
    /**
     * NativeAdView here is the custom view class imported from the customview package.
     */
    @NonNull public final NativeAdView nativeAdView;
    @NonNull public final EpoxyRecyclerView rvServices;
    /**
     * Same object as serviceSelector below; either name can be used.
     */
    @NonNull public final BottomSheetToolsView toolsView;
    @NonNull public final RotationFloatingActionButton vAddPhoto;
    @NonNull public final ImageView vLogoAnime;
    @NonNull public final ImageView vLogoRestyle;
    @NonNull public final View viewDivider;
    /**
     * A ViewStub stays in the hierarchy until it is inflated. Once inflated it removes itself from
     * its parent, so this field still points at the stub afterward.
     */
    @NonNull public final ViewStub viewStubTutorial;

    // The same views under the names their readers use.
    @NonNull public final RotationFloatingActionButton fab;
    @NonNull public final ViewStub tutorialViewStub;
    @NonNull public final View enhanceAnchor;
    @NonNull public final BottomSheetToolsView serviceSelector;
    // Present only in layouts that draw a backdrop behind the pro banner; null otherwise.
    @Nullable public final View proBannerBackground;

    /**
     * Public and unchecked: the NonNull annotations state the contract, but a null argument would
     * be stored as is.
     */
    public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnAnime,
            @NonNull FrameLayout btnEnhanceImage, @NonNull FrameLayout btnRemoveObject,
            @NonNull FrameLayout btnRestyle, @NonNull FrameLayout containerBanner,
            @NonNull TextView desBanner1, @NonNull TextView desBanner2, @NonNull View enhanceBtnAnchor,
            @NonNull ImageButton ibMenu, @NonNull AutomaticBannerBinding imgBanner,
            @NonNull TextView imgLogo, @NonNull TextView ivAnimeNewBadge, @NonNull TextView ivProBadge,
            @NonNull TextView ivProBadgeSetting, @NonNull TextView ivRestyleNewBadge,
            @NonNull UnlockProBannerView ivUnlockProBanner, @NonNull ConstraintLayout layoutBanner1,
            @NonNull ConstraintLayout layoutBanner2, @NonNull LottieAnimationView lottieBanner1,
            @NonNull LottieAnimationView lottieBanner2, @NonNull NativeAdView nativeAdView,
            @NonNull EpoxyRecyclerView rvServices, @NonNull BottomSheetToolsView toolsView,
            @NonNull RotationFloatingActionButton vAddPhoto, @NonNull ImageView vLogoAnime,
            @NonNull ImageView vLogoRestyle, @NonNull View viewDivider,
            @NonNull ViewStub viewStubTutorial) {
        this.rootView = rootView;
        this.btnAnime = btnAnime;
        this.btnEnhanceImage = btnEnhanceImage;
        this.btnRemoveObject = btnRemoveObject;
        this.btnRestyle = btnRestyle;
        this.containerBanner = containerBanner;
        this.desBanner1 = desBanner1;
        this.desBanner2 = desBanner2;
        this.enhanceBtnAnchor = enhanceBtnAnchor;
        this.ibMenu = ibMenu;
        this.imgBanner = imgBanner;
        this.imgLogo = imgLogo;
        this.ivAnimeNewBadge = ivAnimeNewBadge;
        this.ivProBadge = ivProBadge;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.ivRestyleNewBadge = ivRestyleNewBadge;
        this.ivUnlockProBanner = ivUnlockProBanner;
        this.layoutBanner1 = layoutBanner1;
        this.layoutBanner2 = layoutBanner2;
        this.lottieBanner1 = lottieBanner1;
        this.lottieBanner2 = lottieBanner2;
        this.nativeAdView = nativeAdView;
        this.rvServices = rvServices;
        this.toolsView = toolsView;
        this.vAddPhoto = vAddPhoto;
        this.vLogoAnime = vLogoAnime;
        this.vLogoRestyle = vLogoRestyle;
        this.viewDivider = viewDivider;
        this.viewStubTutorial = viewStubTutorial;
        // The aliases are assigned from the same arguments after the main fields, so each pair
        // always refers to one object; swapping a view needs only the constructor argument.
        this.fab = vAddPhoto;
        this.tutorialViewStub = viewStubTutorial;
        this.enhanceAnchor = enhanceBtnAnchor;
        this.serviceSelector = toolsView;
        // The one lookup done here: findViewById checks rootView and its descendants, so rootView
        // must already contain its children when the constructor runs. This is the last
        // assignment.
        this.proBannerBackground = rootView.findViewById(R.id.proBannerBackground);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
