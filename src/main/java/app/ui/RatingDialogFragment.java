/*
 * Shows a rate-the-app dialog with five star buttons, a rate button, a close button, an optional
 * exit button and an optional native ad. Its view binding is inflated lazily on the first
 * getBinding call, and each required child view is checked. Star clicks go through separate
 * listener objects that call back into this dialog, where updateStars stores the rating and
 * repaints the stars and the star animation. The exit button appears only when onExit is set
 * before the view is created. The ad appears only when newInstance asked for ads and a cached exit
 * ad exists with AdMob enabled.
 */
package app.ui;

import kotlin.LazyKt;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.subscription.RemoteConfigRepository;
import app.databinding.RatingDialogBinding;
import app.remove.click.ClickActionListener;
import app.remove.click.ClickHandler;
import utils.FileUriUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import tracking.AnalyticsHolder;

import java.util.Iterator;
import java.util.Objects;

import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.repository.AdsService;

public final class RatingDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Companion-style factory holder; the Companion field refers to the same object, so both names
     * work.
     */
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;
    /**
     * Lazy, so the dialog layout is inflated once, on the first getBinding call, and reused by
     * every later lifecycle method.
     */
    public final kotlin.Lazy binding;
    /**
     * Runs when dismissDialog is called with the callback flag; when it is null, onViewCreated
     * hides the exit button.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onExit;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onLater;
    /**
     * The last count passed to updateStars; it stays 0 until a star is clicked.
     */
    public int rating;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultMarker) {
        }

        /**
         * Stores showAds under BUNDLE_SHOW_ADS in the fragment arguments, where onViewCreated
         * reads it; arguments survive fragment recreation, unlike plain fields.
         */
        public final RatingDialogFragment newInstance(boolean showAds) {
            RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
            kotlin.Pair[] pairArr = new kotlin.Pair[1];
            pairArr[0] = new kotlin.Pair("BUNDLE_SHOW_ADS", Boolean.valueOf(showAds));
            ratingDialogFragment.setArguments(BundleKt.bundleOf(pairArr));
            return ratingDialogFragment;
        }
    }

    final class RatingBindingInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        RatingBindingInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated with no parent and attachToParent false, because the root is returned from
            // onCreateView and the dialog attaches it.
            View inflate = RatingDialogFragment.this.getLayoutInflater().inflate(ixvelio.app.remove.R.layout.dialog_rating, null, false);
            // missingId is updated before each lookup so that, when a lookup returns null, the
            // exception names the view that was absent.
            int missingId = ixvelio.app.remove.R.id.btnClose;

            ImageButton imageButton = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.btnClose);
            if (imageButton != null) {
                missingId = ixvelio.app.remove.R.id.btnExit;
                LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.btnExit);
                if (linearLayout != null) {
                    missingId = ixvelio.app.remove.R.id.btnRate;
                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.btnRate);
                    if (linearLayout2 != null) {
                        missingId = ixvelio.app.remove.R.id.btnStar1;
                        ImageView imageView = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.btnStar1);
                        if (imageView != null) {
                            missingId = ixvelio.app.remove.R.id.btnStar2;
                            ImageView imageView2 = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.btnStar2);
                            if (imageView2 != null) {
                                missingId = ixvelio.app.remove.R.id.btnStar3;
                                ImageView imageView3 = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.btnStar3);
                                if (imageView3 != null) {
                                    missingId = ixvelio.app.remove.R.id.btnStar4;
                                    ImageView imageView4 = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.btnStar4);
                                    if (imageView4 != null) {
                                        missingId = ixvelio.app.remove.R.id.btnStar5;
                                        ImageView imageView5 = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.btnStar5);
                                        if (imageView5 != null) {
                                            missingId = ixvelio.app.remove.R.id.lottieStar;
                                            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.lottieStar);
                                            if (lottieAnimationView != null) {
                                                missingId = ixvelio.app.remove.R.id.native_ad;
                                                NativeAdView nativeAdView = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.native_ad);
                                                if (nativeAdView != null) {
                                                    missingId = ixvelio.app.remove.R.id.tvCancel;
                                                    TextView textView = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.tvCancel);
                                                    if (textView != null) {
                                                        missingId = ixvelio.app.remove.R.id.tvConfirm;
                                                        TextView textView2 = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.tvConfirm);
                                                        if (textView2 != null) {
                                                            missingId = ixvelio.app.remove.R.id.tvRatingBody;
                                                            TextView textView3 = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.tvRatingBody);
                                                            if (textView3 != null) {
                                                                missingId = ixvelio.app.remove.R.id.tvRatingTitle;
                                                                TextView textView4 = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.tvRatingTitle);
                                                                if (textView4 != null) {
                                                                    // Reached only when all fourteen child views exist,
                                                                    // and the root itself must be a ConstraintLayout.
                                                                    return new RatingDialogBinding((ConstraintLayout) inflate, imageButton, linearLayout, linearLayout2, imageView, imageView2, imageView3, imageView4, imageView5, lottieAnimationView, nativeAdView, textView, textView2, textView3, textView4);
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
            // Fails fast with the resource name of the first missing view; for example, a layout
            // without btnRate reports that id.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }

    public RatingDialogFragment() {
        this.binding = LazyKt.lazy(new RatingBindingInitializer());
    }

    public final RatingDialogBinding getBinding() {
        return (RatingDialogBinding) this.binding.getValue();
    }

    /** Starts the given intent from this dialog's host; throws ActivityNotFoundException like startActivity. */
    public final void launchIntent(android.content.Intent intent) {
        startActivity(intent);
    }

    /**
     * Closes the popup. releaseNativeAd drops the cached exit ad so it is not shown again;
     * executeCallback runs onExit first.
     */
    public final void dismissDialog(boolean releaseNativeAd, boolean executeCallback) {
        if (releaseNativeAd) {
            AdsService.nativeAdExit = null;
        }
        if (executeCallback && this.onExit != null) {
            this.onExit.invoke();
        }
        dismiss();
    }

    public final void updateStars(int count) {
        // Stored even for values outside 1..5. A count of 0 greys all stars, and any count of 5 or
        // more highlights all five.
        this.rating = count;

        // Stars are visited in order 1 to 5 with a zero-based index, so star n is highlighted when
        // n - 1 < count.
        Iterator it = kotlin.collections.CollectionsKt.listOf(new ImageView[]{getBinding().btnStar1, getBinding().btnStar2, getBinding().btnStar3, getBinding().btnStar4, getBinding().btnStar5}).iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // Index-overflow guard; with five stars the index stays within 0..4, so it never
            // fires.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ImageView imageView = (ImageView) next;
            // For count 3, indexes 0, 1 and 2 get the highlight drawable, and 3 and 4 get the
            // normal one.
            if (index < count) {
                imageView.setImageResource(ixvelio.app.remove.R.drawable.ic_star_highlight);
            } else {
                imageView.setImageResource(ixvelio.app.remove.R.drawable.ic_star_normal);
            }
            index = nextIndex;
        }
        // A full five-star rating shows the static fifth star and hides the animation. INVISIBLE
        // (4) keeps the animation's layout space, so nothing shifts.
        if (count == 5) {
            LottieAnimationView lottieAnimationView = getBinding().lottieStar;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.lottieStar");
            lottieAnimationView.setVisibility(4);
            ImageView imageView2 = getBinding().btnStar5;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.btnStar5");
            imageView2.setVisibility(0);
            return;
        }
        // Any other count, including 0, shows the animation and hides the fifth star button with
        // INVISIBLE, so the button keeps its space.
        LottieAnimationView lottieAnimationView2 = getBinding().lottieStar;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "binding.lottieStar");
        lottieAnimationView2.setVisibility(0);
        ImageView imageView3 = getBinding().btnStar5;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.btnStar5");
        imageView3.setVisibility(4);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Logs the launch event each time the fragment is created, including recreation after a
        // configuration change. It uses the same double-checked analytics setup as the save
        // listener.
        super.onCreate(bundle);
        Bundle bundle2 = new Bundle();
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    com.google.firebase.FirebaseApp app = com.google.firebase.FirebaseApp.getInstance();
                    app.getApplicationContext();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                }

            }
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
        Intrinsics.checkNotNull(firebaseAnalytics);
        firebaseAnalytics.a.d(null, "POPUP_RATE_APP_LAUNCH", bundle2, false, true, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The dialog and its window can be null, so both are checked before the rounded background
        // is set.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(ixvelio.app.remove.R.drawable.bg_rounded_action_sheet);
            }
        }
        ConstraintLayout constraintLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width less margin_2 on each side; with a 1080 px screen and a 32 px
        // margin the dialog is 1016 px wide. The height of -2 is WRAP_CONTENT.
        int marginPX = (getResources().getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(ixvelio.app.remove.R.dimen.margin_2) * 2));
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(marginPX, -2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().btnClose.setOnClickListener(new ClickActionListener(this, 1));
        LinearLayout linearLayout = getBinding().btnExit;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.btnExit");
        // Visible (0) only if onExit was assigned before the view was created; otherwise GONE (8),
        // so it takes no space.
        linearLayout.setVisibility(this.onExit != null ? 0 : 8);
        getBinding().btnExit.setOnClickListener(new ActionClickListener2(this, 0));
        getBinding().btnRate.setOnClickListener(new RatingClickListener(this, 0));
        // Each star gets its own listener object carrying this dialog, and the first star's
        // listener calls updateStars(1).
        getBinding().btnStar1.setOnClickListener(new EnhanceSaveClickListener(this, 0));
        getBinding().btnStar2.setOnClickListener(new ZoomTutorialClickListener(this, 0));
        getBinding().btnStar3.setOnClickListener(new ClickHandler(this, 1));
        getBinding().btnStar4.setOnClickListener(new TutorialClickListener(this, 0));
        getBinding().btnStar5.setOnClickListener(new ActionClickListener(this, 0));
        getBinding().lottieStar.setOnClickListener(new MultiActionClickListener(this, 1));
        Bundle bundle2 = getArguments();
        // Missing arguments pass null, and a missing key passes false, to FileUriUtils.isTrue,
        // which decides whether the ad branch is tried.
        if (FileUriUtils.isTrue(bundle2 != null ? Boolean.valueOf(bundle2.getBoolean("BUNDLE_SHOW_ADS", false)) : null)) {
            Objects.requireNonNull(AdsService.INSTANCE);
            // Needs both a cached exit ad and AdMob enabled in remote config. The ad object is
            // held statically in AdsService, and dismissDialog(true, ...) clears it.
            if (AdsService.nativeAdExit != null && RemoteConfigRepository.instance.isAdMobEnabled()) {
                try {
                    NativeAdView nativeAdView = getBinding().nativeAd;
                    Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.nativeAd");
                    nativeAdView.setVisibility(0);
                    NativeAdView nativeAdView2 = getBinding().nativeAd;
                    com.google.android.gms.ads.nativead.NativeAd nativeAd = AdsService.nativeAdExit;
                    Intrinsics.checkNotNull(nativeAd);
                    nativeAdView2.bindAd(nativeAd);
                    // Returns early so that the fall-through code, which hides the ad view, is
                    // skipped.
                    return;
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                    return;
                }
            }
        }
        // Reached when ads were not requested or are not available; GONE removes the ad's space
        // from the layout.
        NativeAdView nativeAdView3 = getBinding().nativeAd;
        Intrinsics.checkNotNullExpressionValue(nativeAdView3, "binding.nativeAd");
        nativeAdView3.setVisibility(8);
    }
}
