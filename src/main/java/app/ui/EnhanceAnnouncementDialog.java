/*
 * Shows a centered announcement dialog with before and after images, a message and a primary
 * button, sized to 80% of the screen width. Its view binding is built by BindingFactory on the
 * first getBinding() call, normally from onCreateView, and reused after that. onDismissCallback
 * runs on cancel, from a back press or an outside touch, and from dismissDialog when asked. The
 * close button and the two try controls hand off to ActionClickListener2 and ClickHandler, with
 * this dialog as host.
 */
package app.ui;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.Unit;

import databinding.EnhanceImageAnnouncementDialogBinding;

import runtime.Intrinsics;

import app.ui.actions.ActionClickListener2;

import ixvelio.app.remove.R;

public final class EnhanceAnnouncementDialog extends androidx.fragment.app.DialogFragment {
	public static final int DEFAULT_REQUEST = 0;

	/**
	 * Built once and cached. Every getBinding() call after the first returns the same binding and
	 * the same views.
	 */
	public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory());

	// Inflates the dialog layout and binds its views on first access.
	private final class BindingFactory extends Lambda implements Function0 {
		BindingFactory() {
			super(0);
		}

		@Override
		public Object c() {
			// Inflated with a null parent and no attach. The root's layout params from the XML are
			// therefore not applied.
			View inflate = EnhanceAnnouncementDialog.this.getLayoutInflater().inflate(R.layout.enhance_image_announcement_dialog, null, false);
			// i is updated before each lookup so that a failed lookup names the view it was
			// looking for. For example, a layout without ivThumb passes three checks, fails the
			// fourth and reports R.id.ivThumb.
			int i = R.id.ibClose;
			ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.ibClose);
			if (imageButton != null) {
				i = R.id.ivAfter;
				ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivAfter);
				if (imageView != null) {
					i = R.id.ivBefore;
					ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBefore);
					if (imageView2 != null) {
						i = R.id.ivThumb;
						ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivThumb);
						if (imageView3 != null) {
							i = R.id.layoutImage;
							LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutImage);
							if (linearLayout != null) {
								i = R.id.tvMessage;
								TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMessage);
								if (textView != null) {
									i = R.id.vPrimary;
									AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.vPrimary);
									if (button != null) {
										// Reached only when all seven views were found. The root
										// must be a ConstraintLayout, or the cast fails.
										return new EnhanceImageAnnouncementDialogBinding((ConstraintLayout) inflate, imageButton, imageView, imageView2, imageView3, linearLayout, textView, button);
									}
								}
							}
						}
					}
				}
			}
			throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
		}
	}

	/**
	 * Assigned by the owner. When null, closing the dialog notifies no one.
	 */
	public kotlin.jvm.functions.Function0<Unit> onDismissCallback;
	public kotlin.jvm.functions.Function0<Unit> onSecondaryCallback;

	public final EnhanceImageAnnouncementDialogBinding getBinding() {
		return (EnhanceImageAnnouncementDialogBinding)bindingLazy.getValue();
	}

	/**
	 * Closes the dialog. This dialog holds no native ad, so doReleaseNativeAd has nothing to
	 * release; executeCallback runs onDismissCallback after dismissing.
	 */
	public final void dismissDialog(boolean doReleaseNativeAd, boolean executeCallback) {
		// dismiss() does not trigger onCancel. The callback therefore runs here only when
		// executeCallback is true.
		dismiss();
		if (executeCallback && onDismissCallback != null) {
			onDismissCallback.invoke();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Style 1 is DialogFragment.STYLE_NO_TITLE, paired here with the CenterDialog theme.
		setStyle(1, R.style.CenterDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		Intrinsics.g(inflater, "inflater");
		// The rounded background is applied only when both a dialog and its window exist.
		// Otherwise styling is skipped and the view is still returned.
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
			}
		}
		// Back presses and outside touches may cancel the dialog, and a cancel leads to onCancel
		// below.
		setCancelable(true);
		ConstraintLayout constraintLayout = getBinding().root;
		Intrinsics.f(constraintLayout, "binding.root");
		return constraintLayout;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.g(view, "view");
		EnhanceImageAnnouncementDialogBinding binding = getBinding();
		// The kind numbers, 1 for ActionClickListener2 and 0 for ClickHandler, select which action
		// those shared listeners run for this dialog.
		binding.ibClose.setOnClickListener(new ActionClickListener2(this, 1));
		// The after image and the primary button both try the feature.
		getBinding().ivAfter.setOnClickListener(new ClickHandler(this, 0));
		getBinding().vPrimary.setOnClickListener(new ClickHandler(this, 0));
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		Intrinsics.g(dialog, "dialog");
		// Cancelling runs the same callback as dismissDialog with executeCallback set, so both
		// ways of closing notify the owner.
		kotlin.jvm.functions.Function0<Unit> action = onDismissCallback;
		if (action != null) {
			action.invoke();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
		Window window = onCreateDialog.getWindow();
		if (window != null) {
			// Width is 80% of the screen width, truncated to an int. For example, 1080 px gives
			// 864. The value -2 is WRAP_CONTENT, so the height follows the content.
			window.setLayout((int)(getResources().getDisplayMetrics().widthPixels * 0.8), -2);
		}
		return onCreateDialog;
	}
}
