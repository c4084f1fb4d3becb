/*
 * Handles clicks for two unrelated owners, chosen by listenerId. Id 0 sets the rating dialog to
 * one star, and any other id runs the enhance screen's save action. The save path first checks the
 * free-save limit and the reward ad, then requests the on-save native ad and logs a click event.
 * It then logs either a whole-image or a single-face save event, depending on the editor state,
 * and ends by saving straight to the gallery or opening the download fragment. Every analytics
 * call reads the AnalyticsHolder instance, which is created lazily under AnalyticsHolder.lock.
 */
package app.ui;

import androidx.core.os.BundleKt;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import tracking.AnalyticsHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.format.FaceLabelFormatter;
import app.remove.enhance.EnhanceImageViewModel;
import app.remove.ui.SaveSettings;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class EnhanceSaveClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the owner's type. The owner is cast to
     * RatingDialogFragment for 0 and to EnhanceImageActivity for every other value, so a mismatch
     * throws ClassCastException.
     */
    public final int listenerId;
    public final Object owner;

    public EnhanceSaveClickListener(Object owner, int listenerId) {
        this.listenerId = listenerId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.listenerId) {
            case 0:
                // Reached from the first star button, whose listener
                // RatingDialogFragment.onViewCreated creates with id 0.
                RatingDialogFragment dialog = (RatingDialogFragment) this.owner;
                RatingDialogFragment.Companion companion = RatingDialogFragment.companion;
                z.e_2.g(dialog, "this$0");
                // Highlights only the first star and stores 1 as the rating.
                dialog.updateStars(1);
                return;
            default:
                EnhanceImageActivity activity = (EnhanceImageActivity) this.owner;
                int requestCode = EnhanceImageActivity.REQUEST_CODE;
                z.e_2.g(activity, "this$0");
                // When the free saves are used up and the reward ad is loaded, the click ends at
                // onSaveAdReady and none of the logging or saving below runs. If no ad is loaded
                // it shows the save limit and then still carries on with the save flow.
                if (activity.isFreeLimitReached()) {
                    if (AdsService.INSTANCE.isMaxFreeRewardAdLoaded()) {
                        activity.onSaveAdReady();
                        return;
                    }
                    activity.showSaveLimit();
                }
                // Requested before any logging, with null as the second argument, so the on-save
                // native ad can load while the save goes on.
                AdsService.INSTANCE.loadNativeAd(AdsService.AdsPosition.ON_SAVE, null);
                Bundle bundle = new Bundle();
                // Creates the shared analytics instance with a double check. The outer null test
                // skips the lock once the instance exists, and the inner test stops two threads
                // that both saw null from each building one. The same block repeats before each
                // event below.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            app.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                z.e_2.c(firebaseAnalytics);
                // Passes the save-click event with an empty bundle on every click that gets past
                // the reward-ad gate, before the editor state is looked at.
                firebaseAnalytics.a.d(null, "EDITOR_ENHANCE_CLICK_SAVE", bundle, false, true, null);
                EnhanceImageViewModel.EditorState editorState = activity.getViewModel().currentEditorState();
                // Only the Idle and FaceSelected states log a save event; any other state goes
                // straight to the save step at the end.
                if (editorState instanceof EnhanceImageViewModel.EditorState.Idle) {
                    // Keeps only the faces whose selectable flag is true, in their original order.
                    Iterable iterable = activity.getViewModel().getAdditionalFaceState().getValue().getFaces();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        if (((EnhanceImageViewModel.Face) obj).getSelectable()) {
                            arrayList.add(obj);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // Each pair holds a face id and the same currentFaceIndex value. With
                        // selectable faces 3 and 7 and index 2, the list is (3,2),(7,2).
                        arrayList2.add(new kotlin.Pair(((EnhanceImageViewModel.Face) it.next()).getFaceId(), activity.getViewModel().currentFaceIndex()));
                    }
                    List list2 = kotlin.collections.CollectionsKt.toList(arrayList2);
                    Bundle bundle1 = new Bundle();
                    kotlin.Pair[] pairArr = new kotlin.Pair[1];
                    // Joins the pairs with commas inside square brackets, formatting each one with
                    // FaceLabelFormatter.transform. The limit of -1 means nothing is cut, so the
                    // "..." marker never appears, and with no selectable faces the result is "[]".
                    String faceModels = kotlin.collections.CollectionsKt.joinToString(list2, ",", "[", "]", -1, "...", FaceLabelFormatter.transform);
                    pairArr[0] = new kotlin.Pair("face_models", faceModels);
                    bundle1.putAll(BundleKt.bundleOf(pairArr));
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                app.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.analytics;
                    z.e_2.c(firebaseAnalytics2);
                    firebaseAnalytics2.a.d(null, "EDITOR_ENHANCE_SAVE_IMAGE", bundle1, false, true, null);
                } else if (editorState instanceof EnhanceImageViewModel.EditorState.FaceSelected) {
                    // For a single selected face, the event carries that face's id and the current
                    // model index as integers rather than a joined list.
                    int faceId = ((EnhanceImageViewModel.EditorState.FaceSelected) editorState).getId();
                    int model = activity.getViewModel().currentFaceIndex();
                    Bundle bundle2 = new Bundle();
                    kotlin.Pair[] pairArr2 = new kotlin.Pair[2];
                    pairArr2[0] = new kotlin.Pair("face_id", Integer.valueOf(faceId));
                    pairArr2[1] = new kotlin.Pair("model", Integer.valueOf(model));
                    bundle2.putAll(BundleKt.bundleOf(pairArr2));
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                app.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.analytics;
                    z.e_2.c(firebaseAnalytics3);
                    firebaseAnalytics3.a.d(null, "EDITOR_ENHANCE_SAVE_FACE", bundle2, false, true, null);
                }
                // The QuickSaveCheck result is cast to Boolean, so it must yield a non-null
                // Boolean. True saves to the gallery at once, and false opens the download
                // fragment tagged DownloadEnhanceImageFragment.
                if (((Boolean) k7.g_2.s(null, new SaveSettings.QuickSaveCheck(null), 1, null)).booleanValue()) {
                    activity.getViewModel().saveImageToGallery();
                } else {
                    SimpleDownloadImageFragment.newInstance("enhance_image").show(activity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                }
                return;
        }
    }
}
