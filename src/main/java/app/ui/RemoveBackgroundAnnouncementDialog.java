/*
 * Shows a cancelable announcement dialog with a close button, an animation, a message and a
 * primary action. The binding is inflated lazily and checks each child view, as the rating dialog
 * does. onStart sizes the window to the screen width minus side margins and clears its background.
 * onViewCreated rounds the content through an outline provider and replaces the AI logo marker in
 * the message with an icon span sized to the text's line height. Cancelling the dialog runs
 * onDismiss if one was set.
 */
package app.ui;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RemoveBackgroundAnnouncementBinding;
import app.ui.actions.TutorialClickListener;
import com.airbnb.lottie.LottieAnimationView;

public final class RemoveBackgroundAnnouncementDialog extends androidx.fragment.app.DialogFragment {
    public static final int DEFAULT_VALUE;
    public static final int INIT_MARKER = 0;
    /**
     * Run from onCancel, that is, when the dialog is cancelled by a back press or an outside
     * touch; a plain dismiss does not reach it.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;
    /**
     * Lazy, so the layout is built once and shared by onCreateView and onViewCreated.
     */
    public final kotlin.Lazy binding;

    static {
        DEFAULT_VALUE = 0;
    }

    final class AnnouncementBindingInitializer extends kotlin.jvm.internal.Lambda implements bj.a_2 {

        AnnouncementBindingInitializer() {
            super(0);
        }

        @Override
        public Object c() {
            View inflate = RemoveBackgroundAnnouncementDialog.this.getLayoutInflater().inflate(ixvelio.app.remove.R.layout.remove_bg_announcement_dialog, null, false);

            // missingId moves forward before each lookup so that the exception names the absent
            // view.
            int missingId = ixvelio.app.remove.R.id.arrow;
            ImageView imageView = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.arrow);
            if (imageView != null) {
                // The root is cast only after the first child is found, and it must be a
                // ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                missingId = ixvelio.app.remove.R.id.ibClose;
                ImageButton imageButton = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.ibClose);
                if (imageButton != null) {
                    missingId = ixvelio.app.remove.R.id.layoutImage;
                    LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.layoutImage);
                    if (lottieAnimationView != null) {
                        missingId = ixvelio.app.remove.R.id.tvMessage;
                        TextView textView = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.tvMessage);
                        if (textView != null) {
                            missingId = ixvelio.app.remove.R.id.vPrimary;
                            TextView textView2 = ViewBindings.findChildViewById(inflate, ixvelio.app.remove.R.id.vPrimary);
                            if (textView2 != null) {
                                // The root is passed twice, as root and as layout, so the outline
                                // and clipping set in onViewCreated apply to the whole dialog
                                // content.
                                return new RemoveBackgroundAnnouncementBinding(constraintLayout, imageView, constraintLayout, imageButton, lottieAnimationView, textView, textView2);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }

    public RemoveBackgroundAnnouncementDialog() {
        this.binding = LazyKt.lazy(new AnnouncementBindingInitializer());
    }

    public final RemoveBackgroundAnnouncementBinding getBinding() {
        return (RemoveBackgroundAnnouncementBinding) this.binding.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Cancelable, so a back press or an outside touch cancels the dialog and reaches onCancel.
        setCancelable(true);
        ConstraintLayout constraintLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        int dimensionPixelSize = getResources().getDimensionPixelSize(ixvelio.app.remove.R.dimen.margin_2);
        // Same sizing as the rating dialog: screen width minus margin_2 on both sides, for example
        // 1080 - 2*32 = 1016 px, with a WRAP_CONTENT (-2) height set below.
        int dimensionPixelSize2 = getResources().getDisplayMetrics().widthPixels - (dimensionPixelSize * 2);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(dimensionPixelSize2, -2);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                View decorView = window2.getDecorView();
                if (decorView != null) {
                    // A transparent decor view means only the rounded, clipped content shows
                    // instead of a window background behind it.
                    decorView.setBackgroundColor(0);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().ibClose.setOnClickListener(new ViewClickListener(this, 1));
        // The arrow and the primary text get the same listener type and id, so both lead to the
        // same action.
        getBinding().arrow.setOnClickListener(new TutorialClickListener(this, 2));
        getBinding().vPrimary.setOnClickListener(new TutorialClickListener(this, 2));
        getBinding().layout.setOutlineProvider(new AnnouncementOutlineProvider(this));
        // Clipping must be on for the outline provider's shape to cut the content.
        getBinding().layout.setClipToOutline(true);
        TextView textView = getBinding().tvMessage;
        // The line height becomes the icon's width and height so that the icon fits within one
        // text line.
        int measuredHeight = getBinding().tvMessage.getLineHeight();
        String string = getResources().getString(ixvelio.app.remove.R.string.popup_new_feature_remove_background);
        Intrinsics.checkNotNullExpressionValue(string, "getString(textRes)");
        String aiLogo = getString(ixvelio.app.remove.R.string.ai_logo);
        Intrinsics.checkNotNullExpressionValue(aiLogo, "getString(R.string.ai_logo)");

        // The AI logo placeholder starts right after the text before its first occurrence
        int length = ((String) kotlin.text.StringsKt.split(string, new String[]{aiLogo}, false, 0).get(0)).length();
        // End of the marker range. For a message "Try X now" with marker "X", the text before it
        // is "Try ", so the span covers index 4 up to 5.
        int length2 = aiLogo.length() + length;
        SpannableString spannableString = new SpannableString(string);
        Context context = requireContext();
        Object lock = e0.a_2.a;
        Drawable drawable = e0.a_2.c_2.b(context, ixvelio.app.remove.R.drawable.ic_ai);
        // The icon must resolve; a null drawable fails here, before any span is built.
        Intrinsics.checkNotNull(drawable);
        drawable.setBounds(0, 0, measuredHeight, measuredHeight);
        try {
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not join the
            // icon. If the marker is absent, split returns the whole string and the range runs
            // past its end, so setSpan throws and the catch leaves the plain text.
            spannableString.setSpan(new ImageSpan(drawable), length, length2, 33);
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        textView.setText(spannableString);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Read into a local before the null check, and that same reference is invoked.
        kotlin.jvm.functions.Function0<kotlin.Unit> action = this.onDismiss;
        if (action != null) {
            action.invoke();
        }
    }
}
