/*
 * Handles clicks for several screens, chosen by the kind number given at construction, with the
 * owner cast to the type that kind expects. Kind 0 records a close event and dismisses the share
 * dialog, and kind 1 moves a result screen's selection to the next result. Kind 2 starts object
 * removal by exporting the pad bitmap. Any other kind hands the background editor's edited bitmap
 * to a processing callback and records an event.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.List;

import quarovik.ResultItem;
import quarovik.UiState;
import quarovik.QuaroVikViewModel;
import app.editor.callbacks.RemoveObjectCallback;
import app.removebg.editor.ProcessBitmapLambda;
import databinding.ActivityBinding;
import editorbinding.EditorBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import timber.log.Timber;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ShareDialogClickListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DialogFragment dialog = (ShareDialog) this.owner;
                int companion = ShareDialog.COMPANION;
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).a.d(null, "POPUP_SHARE_APP_CLICK_CLOSE", bundle, false, true, null);
                dialog.dismiss();
                return;
            }
            case 1: {
                QuaroVikActivity fragment = (QuaroVikActivity) this.owner;
                int companion = QuaroVikActivity.DEFAULT_VALUE;
                QuaroVikViewModel viewModel = fragment.getViewModel();
                // Nothing changes when no item is selected, when the selection is not in the
                // results list, or when it is already the last one.
                ResultItem selectedItem = viewModel.getState().getValue().getSelected();
                if (selectedItem != null) {
                    List<ResultItem> items = viewModel.getState().getValue().getResults();
                    int index = items.indexOf(selectedItem);
                    if (index != -1) {
                        // Example: results [A, B, C] with B selected give index 1, then 2, which
                        // is within size - 1 = 2, so C becomes selected. With C selected the index
                        // becomes 3 and the selection stays.
                        index++;
                        if (index <= items.size() - 1) {
                            ResultItem nextItem = items.get(index);
                            MutableStateFlow state = viewModel.getState();
                            Object value;
                            // Retry until the new selection is stored atomically.
                            while (!state.compareAndSet(value = state.getValue(),
                                    ((UiState) value).copy(((UiState) value).getTempImagePath(),
                                            ((UiState) value).getResults(), nextItem,
                                            ((UiState) value).getSourceImageId(), ((UiState) value).getPopup(),
                                            ((UiState) value).isProcessing(), ((UiState) value).isEnhancing(),
                                            ((UiState) value).isSaving(), ((UiState) value).getShowTooltip(),
                                            ((UiState) value).getTab(), ((UiState) value).isAnimeRequested(),
                                            ((UiState) value).getRetryAfter()))) {}
                        }
                    }
                }
                return;
            }
            case 2: {
                RemoveObjectActivity activity = (RemoveObjectActivity) this.owner;
                int requestCode = RemoveObjectActivity.REQUEST_CODE;
                String tag = activity.tag;
                Timber.Forest forest = Timber.Forest;
                // Timber's tag applies to the next log call only, so the debug line below carries
                // the activity's tag.
                forest.tag(tag);
                forest.d("vRemove click");

                String text = activity.getString(R.string.popup_loading_remove_objects);
                // The loading text is shown before the export starts, and the export reports back
                // through RemoveObjectCallback.
                activity.showLoading(text);
                ActivityBinding activityBinding = activity.binding;
                if (activityBinding == null) {
                    // A binding that was never assigned throws
                    // UninitializedPropertyAccessException naming binding, so the following throw
                    // null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding.ixveLioPad.exportBitmap(new RemoveObjectCallback(activity));
                return;
            }
            default: {
                RemoveBackgroundMainEditorFragment editorFragment = (RemoveBackgroundMainEditorFragment) this.owner;
                int defaultIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
                EditorBinding editorBinding = editorFragment.getBinding();
                // The check throws if getBinding returns null, so no bitmap request is made
                // without a view.
                Intrinsics.checkNotNull(editorBinding);
                editorBinding.vSnapPad.getEditedBitmap(new ProcessBitmapLambda(editorFragment));
                Bundle bundle = new Bundle();
                // The event is sent right after the bitmap request is started, without waiting for
                // ProcessBitmapLambda to run.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).a.d(null, "REMOVEBG_RESULT_CLICK_EDITBG", bundle, false, true, null);
                return;
            }
        }
    }
}
