/*
 * Dispatches a view click to one of five actions chosen by kind, each casting host to the screen
 * it belongs to. Kind 0 opens the premium plan screen from SaveFinishDialogFragment, 1 undoes in
 * RemoveObjectActivity, 2 dismisses the EnhanceImageActivity tutorial, and 3 goes back in
 * ImagePickerActivity. Any other value saves from EditBackgroundFragment. Branches 1, 2 and the
 * default may hand a named event to the shared AnalyticsHolder.analytics, creating it under
 * AnalyticsHolder.lock if it is still null. A host of the wrong type for its kind fails with
 * ClassCastException.
 */
package app.ui;

import common.DrawingViewBinding;
import androidx.core.os.BundleKt;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.Job;

import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

import databinding.ActivityBinding;

import runtime.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

import tracking.AnalyticsHolder;

import com.google.firebase.FirebaseApp;

import async.CoroutineBuilders;

import androidx.lifecycle.ViewModelKt;

import coroutines.Dispatchers;

import utils.FileUriUtils;

import app.billing.subscription.RemoteConfigRepository;

import app.editor.callbacks.RemoveObjectViewModel;
import app.editor.callbacks.UndoLambda;

import app.photo.SaveDialogListener;

public final class ActionClickListener3 implements View.OnClickListener {
	/**
	 * Fixed at construction and never changed. It must agree with the runtime type of host,
	 * because onClick casts host without checking.
	 */
	public final int kind;
	/**
	 * Holds the screen or fragment the chosen action runs on. It is typed Object so a single
	 * listener class can serve every kind.
	 */
	public final Object host;

	public ActionClickListener3(Object host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		// Case order has no effect. Every value not listed, negatives included, falls to the
		// EditBackgroundFragment save branch.
		switch (kind) {
			case 1: {
				RemoveObjectActivity _this = (RemoveObjectActivity) this.host;
				int i = RemoveObjectActivity.DEFAULT_VALUE;
				Intrinsics.g(_this, "this$0");
				ActivityBinding binding2 = _this.binding;
				if (binding2 == null) {
					Intrinsics.o("binding");
					throw null;
				}
				// The one-touch event is sent before the drawing-mode check. So it is recorded
				// whichever undo path runs below, even when nothing ends up undone.
				if (binding2.bottomToolsView.selectedTool == BottomToolsView.ToolMode.ONE_TOUCH) {
					Bundle bundle = new Bundle();
					// This is double-checked creation. The unlocked null test skips the lock once
					// analytics exists, and the second test under the lock keeps two racing clicks
					// from both creating it. The same block recurs in each branch that records an
					// event.
					if (AnalyticsHolder.analytics == null) {
						synchronized (AnalyticsHolder.lock) {
							if (AnalyticsHolder.analytics == null) {
								FirebaseApp firebaseApp = FirebaseApp.getInstance();
								firebaseApp.getApplicationContext();
								AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
							}
						}
					}
					FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
					Intrinsics.c(firebaseAnalytics);
					firebaseAnalytics.a.d(null, "EDITOR_1TOUCH_CLICK_UNDO", bundle, false, true, null);
				}
				ActivityBinding binding = _this.binding;
				if (binding == null) {
					Intrinsics.o("binding");
					throw null;
				}
				// In drawing mode, undo acts only on brush strokes and then returns. The view
				// model's edit stack is left untouched.
				if (binding.drawingContainer.isDrawingMode()) {
					ActivityBinding viewBinding = _this.binding;
					if (viewBinding == null) {
						Intrinsics.o("binding");
						throw null;
					}
					DrawingViewBinding drawingView = viewBinding.drawingContainer.binding;
					if (drawingView != null) {
						SnapDrawingView snapDrawingView = (SnapDrawingView) drawingView.snapDrawingView;
						// The newest stroke moves from brushActions to redoActions, so repeated
						// clicks undo strokes newest first. With no strokes left, the click does
						// nothing further.
						if (!snapDrawingView.brushActions.isEmpty()) {
							snapDrawingView.redoActions.add(snapDrawingView.brushActions.pop());
							// The redraw is requested before onBrushChange runs. onBrushChange is
							// invoked only if it has been set.
							snapDrawingView.invalidate();
							Function0<Unit> action = snapDrawingView.onBrushChange;
							if (action != null) {
								action.invoke();
								return;
							}

							return;
						}

						return;
					}

					// Reached only when the drawing container has no inner binding. throw null
					// raises a NullPointerException.
					Intrinsics.o("binding");
					throw null;
				}
				// Outside drawing mode, a click with no recorded edits sends no event and does
				// nothing.
				if (_this.getViewModel().getHasEdits()) {
					RemoveObjectViewModel viewModel = _this.getViewModel();
					String sessionId = viewModel.getSessionId();
					String imageId = viewModel.getImageId();
					new Bundle();
					Bundle bundleOf = new Bundle();
					// Null session or image IDs are sent as empty strings, so both keys are always
					// present in the bundle.
					bundleOf.putString("session_id", sessionId == null ? "" : sessionId);
					bundleOf.putString("image_id", imageId == null ? "" : imageId);
					if (AnalyticsHolder.analytics == null) {
						synchronized (AnalyticsHolder.lock) {
							if (AnalyticsHolder.analytics == null) {
								FirebaseApp firebaseApp = FirebaseApp.getInstance();
								firebaseApp.getApplicationContext();
								AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
							}
						}
					}
					FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
					Intrinsics.c(firebaseAnalytics);
					firebaseAnalytics.a.d(null, "EDITOR_CLICK_UNDO", bundleOf, false, true, null);
					// With an empty edit stack the event is still sent, but no undo is started.
					if (!viewModel.getEditStack().isEmpty()) {
						// Any running job is cancelled before the new one is launched. Only the
						// latest UndoLambda is kept in currentJob, and earlier ones are asked to
						// cancel.
						Job job = viewModel.getCurrentJob();
						if (job != null) {
							job.cancel(null);
						}
						viewModel.setCurrentJob(CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.c, 0, new UndoLambda(viewModel, null), 2, null));
					}
				}
				return;
			}
			case 2: {
				EnhanceImageActivity _this = (EnhanceImageActivity) this.host;
				int i = EnhanceImageActivity.DEFAULT_VALUE;
				Intrinsics.g(_this, "this$0");
				Bundle bundle = new Bundle();
				if (AnalyticsHolder.analytics == null) {
					synchronized (AnalyticsHolder.lock) {
						if (AnalyticsHolder.analytics == null) {
							FirebaseApp firebaseApp = FirebaseApp.getInstance();
							firebaseApp.getApplicationContext();
							AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
						}
					}
				}
				FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
				Intrinsics.c(firebaseAnalytics);
				firebaseAnalytics.a.d(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_DISMISS", bundle, false, true, null);
				// The dismiss event is recorded before the tutorial is dismissed.
				_this.dismissTutorial();
				return;
			}
			case 0: {
				androidx.fragment.app.Fragment _this = (SaveFinishDialogFragment) this.host;
				int i = SaveFinishDialogFragment.INIT_MARKER;
				Intrinsics.g(_this, "this$0");
				// The string passed to newIntent names the place the premium screen was opened
				// from.
				_this.startActivity(PremiumPlanActivity.newIntent(_this.requireContext(), "download_image_banner"));
				return;
			}
			case 3: {
				ImagePickerActivity _this = (ImagePickerActivity) this.host;
				int i = ImagePickerActivity.DEFAULT_FLAGS;
				Intrinsics.g(_this, "this$0");
				_this.onBackPressed();
				return;
			}
			default: {
				EditBackgroundFragment _this = (EditBackgroundFragment) this.host;
				int i = EditBackgroundFragment.DEFAULT_INDEX;
				Intrinsics.g(_this, "this$0");
				Bundle bundle = new Bundle();
				String name = "REMOVEBG_EDITBG_CLICK_SAVE";
				if (AnalyticsHolder.analytics == null) {
					synchronized (AnalyticsHolder.lock) {
						if (AnalyticsHolder.analytics == null) {
							FirebaseApp firebaseApp = FirebaseApp.getInstance();
							firebaseApp.getApplicationContext();
							AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
						}
					}
				}
				FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
				Intrinsics.c(firebaseAnalytics);
				firebaseAnalytics.a.d(null, name, bundle, false, true, null);
				// valueOf ends up null when the fragment's activity is not a
				// RemoveBackgroundActivity or there is no activity. Otherwise it holds that
				// activity's isBusy() result.
				androidx.fragment.app.FragmentActivity hostActivity = _this.getActivity();
				boolean isRemoveBackground = hostActivity instanceof RemoveBackgroundActivity;
				androidx.fragment.app.FragmentActivity fragmentActivity = hostActivity;
				if (!isRemoveBackground) {
					fragmentActivity = null;
				}
				RemoveBackgroundActivity removeBackgroundActivity = (RemoveBackgroundActivity) fragmentActivity;
				Boolean valueOf = removeBackgroundActivity == null ? null : Boolean.valueOf(removeBackgroundActivity.isBusy());
				// Saving goes ahead only when FileUriUtils.isTrue rejects valueOf. Otherwise the
				// click records the event and stops.
				if (!FileUriUtils.isTrue(valueOf)) {
					// With AdMob enabled in remote config, the save goes through the download
					// dialog and a native ad is requested. Otherwise the view model saves to the
					// gallery at once.
					if (RemoteConfigRepository.INSTANCE.isAdMobEnabled()) {
						FragmentManager manager = _this.getChildFragmentManager();
						Intrinsics.f(manager, "childFragmentManager");
						SaveDialogListener saveDialogListener = new SaveDialogListener(_this);
						SimpleDownloadImageFragment simpleDownloadImageFragment = new SimpleDownloadImageFragment();
						// BUNDLE_SERVICE passes remove_background to the dialog. The listener is
						// assigned before show(), so it is in place when the dialog appears.
						simpleDownloadImageFragment.setArguments(BundleKt.bundleOf(new Pair<>("BUNDLE_SERVICE", "remove_background")));
						simpleDownloadImageFragment.listener = saveDialogListener;
						// The dialog is added to the child fragment manager, so it belongs to this
						// fragment rather than to the activity.
						simpleDownloadImageFragment.show(manager, "DownloadEnhanceImageFragment");
						// The ON_SAVE native ad is requested after the dialog has been shown.
						AdsService.INSTANCE.loadNativeAd(AdsService.AdsPosition.ON_SAVE, null);
					} else {
						_this.getViewModel().saveImageToGallery();
					}
				}
				return;
			}
		}
	}
}
