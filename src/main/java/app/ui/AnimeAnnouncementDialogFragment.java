/*
 * Shows a cancelable announcement dialog whose view is inflated once, on first use, and then
 * reused through getBinding. onStart sizes the window to the screen width minus two margins and
 * clears the decor background. onViewCreated wires the close button to cancel the dialog and the
 * primary button to the dismiss callback, clips the animation view to an outline, and puts an
 * inline icon into the message. Cancelling the dialog, through the close button or a back or
 * outside tap, runs onConfirm.
 */
package app.ui;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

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
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.airbnb.lottie.LottieAnimationView;

import compat.DrawableLoader;

import kotlin.ResultKt;

import text.StringsKt;

import kotlin.Lazy;
import kotlin.Unit;

import ixvelio.app.remove.R;

import databinding.AnimeAnnouncementDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeAnnouncementDialogFragment extends DialogFragment {

    public static final int DEFAULT_CODE;
    /**
     * Read only in onCancel, so it fires whenever the dialog is cancelled; when null, cancelling
     * does nothing extra.
     */
    public Function0<Unit> onConfirm;
    /**
     * Never called by this class; ViewClickListener kind 0 runs it just before dismissing when the
     * primary button is tapped.
     */
    public Function0<Unit> onDismissCallback;
    /**
     * Holds the BindingFactory result. LazyKt.lazy is synchronized by default, so the layout is
     * inflated once and onCreateView and onViewCreated see the same views.
     */
    public final Lazy bindingLazy;

    static {
        DEFAULT_CODE = 0;
    }

    public AnimeAnnouncementDialogFragment() {
        // Inflates the layout and binds its child views on first access.
        final class BindingFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = AnimeAnnouncementDialogFragment.this.getLayoutInflater().inflate(R.layout.anime_announcement_dialog, null, false);
                // Each required child is looked up in turn, and id always holds the last one
                // tried. When a lookup returns null, the exception below therefore names the first
                // missing view.
                int id = R.id.arrow;
                ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, id);
                if (arrow != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = R.id.ibClose;
                    ImageButton ibClose = (ImageButton) ViewBindings.findChildViewById(view, id);
                    if (ibClose != null) {
                        id = R.id.layoutImage;
                        LottieAnimationView layoutImage = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                        if (layoutImage != null) {
                            id = R.id.tvMessage;
                            TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvMessage != null) {
                                id = R.id.vPrimary;
                                TextView vPrimary = (TextView) ViewBindings.findChildViewById(view, id);
                                if (vPrimary != null) {
                                    // The root layout is passed twice, once as the binding root
                                    // and once as a view field of its own.
                                    return new AnimeAnnouncementDialogBinding(root, arrow, root, ibClose, layoutImage, tvMessage, vPrimary);
                                }
                            }
                        }
                    }
                }

                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingFactory() {
                super(0);
            }
        }
        this.bindingLazy = LazyKt.lazy(new BindingFactory());
    }

    public final AnimeAnnouncementDialogBinding getBinding() {
        return (AnimeAnnouncementDialogBinding) this.bindingLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Being cancelable lets back presses and outside touches cancel the dialog, which leads to
        // onCancel.
        this.setCancelable(true);
        ConstraintLayout root = this.getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        int margin = this.getResources().getDimensionPixelSize(R.dimen.margin_2);
        // Example: a 1080 px screen with margin_2 at 32 px gives a 1016 px window. The -2 height
        // is WRAP_CONTENT, so the height follows the content.
        int width = this.getResources().getDisplayMetrics().widthPixels - margin * 2;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, -2);
            }
        }

        Dialog shownDialog = getDialog();
        if (shownDialog != null) {
            Window window = shownDialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Color 0 is fully transparent, so only the layout's own background shows
                    // around the content.
                    decorView.setBackgroundColor(0);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.getBinding().ibClose.setOnClickListener(new MultiActionClickListener(this, 0));
        this.getBinding().vPrimary.setOnClickListener(new ViewClickListener(this, 0));
        this.getBinding().layoutImage.setOutlineProvider(new ImageOutlineProvider(this));
        // With clipping on, the animation view draws only inside the shape its outline provider
        // supplies.
        this.getBinding().layoutImage.setClipToOutline(true);
        TextView message = this.getBinding().tvMessage;
        // The line height sets both sides of the icon's bounds, so the icon is as tall as one line
        // of text.
        int lineHeight = this.getBinding().tvMessage.getLineHeight();
        String text = this.getResources().getString(R.string.popup_new_anime_subtitle_create_avatar);
        Intrinsics.checkNotNullExpressionValue(text, "getString(textRes)");
        String logo = this.getString(R.string.ai_logo);
        Intrinsics.checkNotNullExpressionValue(logo, "getString(R.string.ai_logo)");
        // the icon replaces the first occurrence of the logo text
        int start = ((String) StringsKt.split$default(text, new String[]{logo}, false, 0, 6).get(0)).length();
        // The span covers start to end. For example, text "Made by AI now" with logo "AI" splits
        // into "Made by " first, giving start 8 and end 10.
        int end = logo.length() + start;
        SpannableString spannable = new SpannableString(text);
        Context context = this.requireContext();
        Object lock = DrawableLoader.lock;
        Drawable drawable = DrawableLoader.DrawableGetter.getDrawable(context, R.drawable.ic_ai);
        Intrinsics.checkNotNull(drawable);
        drawable.setBounds(0, 0, lineHeight, lineHeight);

        try {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. If the logo is absent, split returns the whole
            // text, so start equals the text length and end runs past it, and setSpan throws. The
            // catch lets the message still be set, without the icon.
            spannable.setSpan(new ImageSpan(drawable), start, end, 33);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        message.setText(spannable);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Only onConfirm runs here; onDismissCallback is left to the primary button's listener.
        Function0<Unit> callback = this.onConfirm;
        if (callback != null) {
            callback.invoke();
        }

    }
}
