/*
 * Dispatches a click to one of five behaviors chosen by actionType, each casting owner to what it
 * acts on: clearing text track overrides on a media player, cancelling an
 * EnhanceAnnouncementDialog, dismissing an ImagePickerGuidelineSheet, offering a revert
 * confirmation on a RemoveObjectActivity, or undoing one background-editing step. The revert and
 * undo branches send events through one analytics instance kept in AnalyticsHolder, created on
 * first use under AnalyticsHolder.lock. The undo branch moves snapshots from the view model's undo
 * stack to its redo stack and writes the restored values into its state flow.
 */
package app.ui.actions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.photo.BackgroundItem;
import app.photo.EditBackgroundUiModel;
import app.photo.EditBackgroundViewModel;
import app.editor.callbacks.OnCancelListener;
import app.editor.callbacks.RevertCallback;
import view.attrs.Intrinsics;
import kotlin.collections.CollectionsKt;
import extensions.DialogExtensionsKt;
import com.google.firebase.FirebaseApp;
import kotlinx.coroutines.flow.MutableStateFlow;
import guideline.ImagePickerGuidelineSheet;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import tracking.AnalyticsHolder;
import app.ui.EnhanceAnnouncementDialog;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 3 pick the explicit cases, and any other value falls to
     * the background-undo branch.
     */
    public final int actionType;
    /**
     * Each branch casts this to a different type, so it must match actionType; e.g. actionType 3
     * needs a RemoveObjectActivity or the cast throws ClassCastException.
     */
    public final Object owner;

    public ActionClickListener2(Object target, int actionType) {
        this.actionType = actionType;
        this.owner = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                androidx.media3.ui.c_2.j_2 holder = (androidx.media3.ui.c_2.j_2) this.owner;
                Player player = holder.this$0$.p0;
                // While the holder has no player nothing happens, not even the dismiss.
                if (player != null) {
                    TrackSelectionParameters builder = player.getTrackSelectionParameters();
                    // Rebuilds the current parameters with every override for track type 3, the
                    // text type in Media3, removed; -3 sets every ignored-flag bit except the one
                    // worth 2.
                    holder.this$0$.p0.setTrackSelectionParameters(builder.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(-3).build());
                    holder.this$0$.K0.dismiss();
                }
                break;
            }
            case 1: {
                androidx.fragment.app.DialogFragment dialog = (EnhanceAnnouncementDialog) this.owner;
                int requestCode = EnhanceAnnouncementDialog.DEFAULT_REQUEST;
                Intrinsics.g(dialog, "this$0");
                // getDialog() is null when the fragment holds no dialog, so the cancel is skipped
                // then; cancel, unlike dismiss, also reaches the dialog's cancel listener.
                Dialog dialog2 = dialog.getDialog();
                if (dialog2 != null) {
                    dialog2.cancel();
                }
                break;
            }
            case 2: {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = (ImagePickerGuidelineSheet) this.owner;
                int requestCode = ImagePickerGuidelineSheet.INITIAL_COUNT;
                Intrinsics.g(sheet, "this$0");
                sheet.dismiss();
                break;
            }
            case 3: {
                RemoveObjectActivity activity = (RemoveObjectActivity) this.owner;
                int index = RemoveObjectActivity.DEFAULT_VALUE;
                Intrinsics.g(activity, "this$0");
                String sessionId = activity.getSessionId();

                new Bundle();
                Bundle params = new Bundle();
                // A missing session id is sent as an empty string, so the bundle always carries
                // the session_id key.
                String idValue = sessionId != null ? sessionId : "";
                params.putString("session_id", idValue);

                // Lazily create the shared analytics instance
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        // Tested again inside the lock so a thread that waited while another
                        // created the instance does not replace it.
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                Intrinsics.c(analytics);
                // The click event is sent on every click, before the revert check, so clicks with
                // nothing to revert are counted too.
                analytics.a.d(null, "EDITOR_CLICK_REVERT", params, false, true, null);

                // With nothing to revert the click ends after the click event: no popup event and
                // no dialog.
                if (activity.getViewModel().canRevert()) {
                    String sessionId2 = activity.getSessionId();

                    new Bundle();
                    Bundle params2 = new Bundle();
                    String idValue2 = sessionId2 != null ? sessionId2 : "";
                    params2.putString("session_id", idValue2);

                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                firebaseApp.getApplicationContext();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics analytics2 = AnalyticsHolder.analytics;
                    Intrinsics.c(analytics2);
                    analytics2.a.d(null, "POPUP_REVERT_LAUNCH", params2, false, true, null);

                    String str1 = activity.getString(R.string.popup_revert_title);
                    Intrinsics.f(str1, "getString(R.string.popup_revert_title)");
                    String str2 = activity.getString(R.string.popup_revert_body);
                    Intrinsics.f(str2, "getString(R.string.popup_revert_body)");
                    String str3 = activity.getString(R.string.popup_revert_button);
                    Intrinsics.f(str3, "getString(R.string.popup_revert_button)");
                    // Title, body and button text come from string resources, and RevertCallback
                    // and OnCancelListener are both built around the same activity.
                    DialogExtensionsKt.showConfirmDialog$default(activity, str1, str2, null, str3,
                            new RevertCallback(activity),
                            new OnCancelListener(activity), 4, null);
                }
                break;
            }
            default: {
                EditBackgroundFragment fragment = (EditBackgroundFragment) this.owner;
                int index = EditBackgroundFragment.DEFAULT_INDEX;
                Intrinsics.g(fragment, "this$0");

                EditBackgroundViewModel viewModel = fragment.getViewModel();
                // The entry below the top becomes the restored state, so at least two are needed;
                // with a stack of 2, one is popped and the remaining one is applied, and the
                // bottom entry is never removed here.
                if (viewModel.getUndoStack().size() > 1) {
                    EditBackgroundViewModel.HistoryParams historyParams = viewModel.getUndoStack().pop();
                    // The removed snapshot is kept on the redo stack rather than discarded.
                    viewModel.getRedoStack().add(historyParams);

                    // peek leaves the restored snapshot on the undo stack, so it stays the base
                    // for the next undo.
                    EditBackgroundViewModel.HistoryParams lastParams = viewModel.getUndoStack().peek();

                    MutableStateFlow<EditBackgroundUiModel> stateFlow = viewModel.getState();
                    Object currentValue;
                    EditBackgroundUiModel currentModel;
                    EditBackgroundUiModel newModel;

                    // Retry until the state flow accepts the restored snapshot
                    do {
                        // compareAndSet fails if another writer changed the state after this read,
                        // so each retry rebuilds the model from the fresher value.
                        currentValue = stateFlow.getValue();
                        currentModel = (EditBackgroundUiModel) currentValue;

                        // The list is read from the same flow; a null list leaves the selected
                        // index at 0.
                        List<BackgroundItem> backgroundTypes = viewModel.getState().getValue().backgroundTypes;
                        int selectedIndex = 0;
                        if (backgroundTypes != null) {
                            // The first element of the stored pair is looked up; e.g. with types
                            // [A, B, C] and a stored B the index is 1, while a missing pair or an
                            // item not in the list gives -1 and keeps 0.
                            BackgroundItem selectedType = lastParams.getSelectedItemId() != null ? (BackgroundItem) lastParams.getSelectedItemId().getFirst() : null;
                            int index2 = CollectionsKt.indexOf(backgroundTypes, selectedType);
                            Integer finalIndex = (index2 != -1) ? index2 : null;
                            if (finalIndex != null) {
                                selectedIndex = finalIndex.intValue();
                            }
                        }

                        // Selected index, selected item, opacity and blur come from the restored
                        // snapshot; the current model supplies the rest.
                        newModel = EditBackgroundUiModel.copy(currentModel, null, null, selectedIndex, lastParams.getSelectedItemId(),
                                lastParams.getOpacity(), lastParams.getBlur(), null, null, false, 451);
                    } while (!stateFlow.compareAndSet(currentModel, newModel));
                }

                // The undo event is sent with an empty bundle even when the stack held one
                // snapshot or fewer and nothing was undone.
                Bundle params3 = new Bundle();
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics3 = AnalyticsHolder.analytics;
                Intrinsics.c(analytics3);
                analytics3.a.d(null, "REMOVEBG_EDITBG_CLICK_UNDO", params3, false, true, null);
                break;
            }
        }
    }
}
