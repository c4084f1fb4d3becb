/*
 * Bottom sheet offered when the free download count is used up, offering a subscription or a
 * rewarded ad. onCreate logs a launch event. onCreateView builds the view binding by hand and
 * stores it in a field. onViewCreated fills the title with the maximum free download count and
 * wires the close, subscribe and watch-ads controls. onDestroyView clears the binding and both
 * callbacks, so the binding is valid only between onCreateView and onDestroyView.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import app.billing.subscription.RemoteConfigRepository;
import app.ui.binding.DownloadLimitBinding;
import com.google.firebase.ktx.Firebase;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ui.actions.ActionClickListener;
import app.ui.actions.MultiActionClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ixvelio.app.remove.R;

public final class DownloadLimitDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Non-null only while the view exists. Code that reads it asserts it with checkNotNull.
     */
    public DownloadLimitBinding binding;
    /**
     * Callbacks set by the caller. They are cleared with the view, so they must be set again if
     * the sheet's view is rebuilt.
     */
    public Function0<Unit> onSubscribeCallback;
    public Function0<Unit> onWatchAdsCallback;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The condition is always true, so an empty bundle is always passed.
        Bundle bundle2 = (2 & 2) != 0 ? new Bundle() : null;
        // Logs POPUP_LIMIT_DOWNLOAD_LAUNCH each time the fragment goes through onCreate.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).a.d(null, "POPUP_LIMIT_DOWNLOAD_LAUNCH", bundle2, false, true, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the callbacks and views here keeps the fragment from holding them after its
        // view is gone. Later access to binding fails checkNotNull.
        this.onSubscribeCallback = null;
        this.onWatchAdsCallback = null;
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent; the framework attaches the returned root.
        View inflate = layoutInflater.inflate(R.layout.dialog_download_limit, viewGroup, false);
        // Tracks the view being looked up so the exception below names the first required child
        // that is missing.
        int id = R.id.btnClose;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.btnClose);
        if (imageButton != null) {
            id = R.id.btnSubscribe;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btnSubscribe);
            if (constraintLayout != null) {
                id = R.id.btnWatchAds;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btnWatchAds);
                if (constraintLayout2 != null) {
                    id = R.id.imageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView);
                    if (imageView != null) {
                        id = R.id.imageViewAds;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewAds);
                        if (imageView2 != null) {
                            id = R.id.saveUsedLayout;
                            View saveUsedLayout = ViewBindings.findChildViewById(inflate, R.id.saveUsedLayout);
                            if (saveUsedLayout != null) {
                                id = R.id.tvSaveUsedSubtitle;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSaveUsedSubtitle);
                                if (textView != null) {
                                    id = R.id.tvSaveUsedTitle;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSaveUsedTitle);
                                    if (textView2 != null) {
                                        id = R.id.tvUpgradeButtonSubtitle;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvUpgradeButtonSubtitle);
                                        if (textView3 != null) {
                                            id = R.id.tvUpgradeButtonTitle;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvUpgradeButtonTitle);
                                            if (textView4 != null) {
                                                id = R.id.tvUpgradeToSaveMessage;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvUpgradeToSaveMessage);
                                                if (textView5 != null) {
                                                    id = R.id.tvWatchAdsSubtitle;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWatchAdsSubtitle);
                                                    if (textView6 != null) {
                                                        id = R.id.tvWatchAdsTitle;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWatchAdsTitle);
                                                        if (textView7 != null) {
                                                            LinearLayout linearLayout;
                                                            // Kept in a field, not built lazily as in the other
                                                            // dialogs, so that onDestroyView can null it.
                                                            this.binding = new DownloadLimitBinding(linearLayout = (LinearLayout) inflate, imageButton, constraintLayout, constraintLayout2, imageView, imageView2, saveUsedLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                                                            return linearLayout;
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        DownloadLimitBinding titleBinding = this.binding;
        Intrinsics.checkNotNull(titleBinding);
        TextView textView = titleBinding.tvSaveUsedTitle;
        Object[] formatArgs = new Object[2];
        RemoteConfigRepository remoteConfigRepository = RemoteConfigRepository.instance;
        Integer maxFreeDownloadCount = remoteConfigRepository.getFetchConfig().getMaxFreeDownloadCount();
        // A missing config value shows as 0. Both format arguments get the same count, so a
        // maximum of 3 fills both placeholders with 3.
        formatArgs[0] = maxFreeDownloadCount != null ? maxFreeDownloadCount.intValue() : 0;
        Integer maxFreeDownloadCount2 = remoteConfigRepository.getFetchConfig().getMaxFreeDownloadCount();
        formatArgs[1] = maxFreeDownloadCount2 != null ? maxFreeDownloadCount2.intValue() : 0;
        textView.setText(getString(R.string.popup_upgrade_to_save_used_count_title, formatArgs));
        DownloadLimitBinding closeBinding = this.binding;
        Intrinsics.checkNotNull(closeBinding);
        // SheetActionListener type 0 logs the close event and then dismisses this sheet.
        closeBinding.btnClose.setOnClickListener(new SheetActionListener(this, 0));
        DownloadLimitBinding subscribeBinding = this.binding;
        Intrinsics.checkNotNull(subscribeBinding);
        subscribeBinding.btnSubscribe.setOnClickListener(new MultiActionClickListener(this, 2));
        DownloadLimitBinding watchAdsBinding = this.binding;
        Intrinsics.checkNotNull(watchAdsBinding);
        watchAdsBinding.btnWatchAds.setOnClickListener(new ActionClickListener(this, 1));
    }

    /** Opens the premium plan screen from this sheet and closes the sheet. */
    public final void openSubscription() {
        // requireContext throws if the fragment is detached, so this must run while the sheet is
        // attached. The activity is started before dismissing.
        android.content.Intent intent = new android.content.Intent(requireContext(), ixvelio.app.remove.screen.premium.PremiumPlanActivity.class);
        // Tags the premium screen launch with this popup as its source.
        intent.putExtra("source", "download_limit_popup");
        startActivity(intent);
        dismiss();
    }

    /** Closes the sheet before the rewarded-ad flow starts, so the ad is shown over the screen. */
    public final void onWatchAdsClicked() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Replaces the default dialog with a BottomSheetDialog using the ActionSheetStyle theme.
        return new BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }
}
