/*
 * Holds one target object and reinterprets it for each role. apply groups cursor rows into a map
 * of sets, invoke forwards player info to a listener, and onResult puts a loaded native ad on the
 * home screen in place of the banner. Only the constructor argument decides which of these roles
 * will work.
 */
package app.handlers;

import android.database.Cursor;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.ads.NativeAd;
import app.bundle.Player;
import app.bundle.PlayerInfo;
import app.callbacks.ResultListener;
import app.common.ViewFadeAnimator;
import app.ui.binding.HomeBinding;
import com.google.android.datatransport.Encoding;
import app.transport.store.EventStore;
import app.util.Listeners;

import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.screen.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenCallback implements Listeners.Consumer, EventStore.Function, ResultListener {
    /**
     * Must be a Map for apply, a PlayerInfo for invoke and a HomeActivity for onResult.
     */
    public final Object target;

    /** Collects the rows of the cursor into sets keyed by the first column. */
    @Override
    public final Object apply(Object cursor) {
        Map map = (Map) this.target;
        Cursor rows = (Cursor) cursor;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        while (rows.moveToNext()) {
            // Column 0 is the key, boxed as a Long in the map, and columns 1 and 2 build the
            // metadata, whose third argument is always null. Example: rows (7, a, b) and (7, c, d)
            // both land in the one set stored under key 7.
            long id = rows.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new EventStore.Metadata(rows.getString(1), rows.getString(2), null));
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlayerInfoChanged(((PlayerInfo) this.target));
    }

    @Override
    public final void onResult(Object objLoadedAd) {
        HomeActivity activity = (HomeActivity) this.target;
        NativeAd ad = (NativeAd) objLoadedAd;
        int defaultIndex = HomeActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        HomeBinding binding = activity.binding;
        // Every read of binding is checked separately, and a null binding throws before any view
        // is touched.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NativeAdView adView = binding.nativeAdView;
        Intrinsics.checkNotNullExpressionValue(ad, "it");
        // The ad is bound before the fade so the view is already showing it when it becomes
        // visible; the banner then fades out, so the two swap places.
        adView.setNativeAd(ad);
        HomeBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NativeAdView shownAdView = binding2.nativeAdView;
        Intrinsics.checkNotNullExpressionValue(shownAdView, "binding.nativeAdView");
        ViewFadeAnimator.fadeIn(shownAdView);
        HomeBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout bannerRoot = binding3.imgBanner.root;
        Intrinsics.checkNotNullExpressionValue(bannerRoot, "binding.imgBanner.root");
        ViewFadeAnimator.fadeOut(bannerRoot);
    }

    public ScreenCallback(Object listener) {
        this.target = listener;
    }
}
