/*
 * Shows a configurable alert dialog with a title, message, optional icon and up to two buttons,
 * all read from public fields that the caller sets before showing it. onCreateDialog sizes the
 * window to 80% of the screen width. onCreateView sets a rounded background, makes the dialog
 * non-cancelable and returns the root of a lazily built view binding. onViewCreated copies the
 * fields into the views, hides empty parts and wires the buttons. onDismiss runs the optional
 * dismiss callback.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.bindings.CommonDialogBinding;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import utils.FileUriUtils;

import ixvelio.app.remove.R;

public final class CommonDialogFragment extends DialogFragment {
    public static final int DEFAULT_ZERO = 0;
    public static final int COMPANION = 0;
    /**
     * Built on the first getBinding call, then reused. Each required child is looked up in order,
     * and id tracks the view being sought so the exception names the first one missing.
     */
    public final Lazy binding$delegate = LazyKt.lazy(() -> {
        View view = getLayoutInflater().inflate(R.layout.dialog_common, null, false);
        int id = R.id.ivIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (imageView != null) {
            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
            if (tvContent != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    id = R.id.vPrimary;
                    AppCompatButton vPrimary = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.vPrimary);
                    if (vPrimary != null) {
                        id = R.id.vSecondary;
                        AppCompatButton vSecondary = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.vSecondary);
                        if (vSecondary != null) {
                            return new CommonDialogBinding((LinearLayout) view, imageView, tvContent, tvTitle, vPrimary, vSecondary);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });
    /**
     * The fields below are read only in onViewCreated, so values changed after the view is created
     * are not shown.
     */
    public Function0<Unit> dismissCallback;
    public Integer iconRes;
    public DialogButton primaryListener;
    public DialogButton secondaryListener;
    public CharSequence message = "";
    public String title = "";
    /**
     * 17 equals Gravity.CENTER. It is applied to both the title and the content text.
     */
    public int gravity = 17;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = getBinding().tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        // Visibility 0 is VISIBLE and 8 is GONE. An empty title removes the title view from the
        // layout.
        boolean hasTitle = this.title.length() > 0;
        textView.setVisibility(hasTitle ? 0 : 8);
        getBinding().tvTitle.setText(this.title);
        getBinding().tvContent.setText(this.message);
        AppCompatButton appCompatButton = getBinding().vSecondary;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.vSecondary");
        boolean showSecondary;
        DialogButton dialogButton = this.secondaryListener;
        if (dialogButton != null) {
            String text = dialogButton.getButtonText();
            // Empty button text hides the secondary button. When the text is null, the result of
            // FileUriUtils.toBoolean applied to null decides.
            showSecondary = !FileUriUtils.toBoolean(text != null ? Boolean.valueOf(text.length() == 0) : null);
        } else {
            showSecondary = false;
        }
        appCompatButton.setVisibility(showSecondary ? 0 : 8);
        AppCompatButton appCompatButton2 = getBinding().vPrimary;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "binding.vPrimary");
        // The primary button shows whenever a listener is set, even if its text is empty.
        appCompatButton2.setVisibility(this.primaryListener != null ? 0 : 8);
        DialogButton secondary = this.secondaryListener;
        getBinding().vSecondary.setText(secondary != null ? secondary.getButtonText() : null);
        DialogButton primary = this.primaryListener;
        getBinding().vPrimary.setText(primary != null ? primary.getButtonText() : null);
        Integer num = this.iconRes;
        // The icon is set only when a resource is given, and the visibility below hides the view
        // otherwise.
        if (num != null) {
            getBinding().ivIcon.setImageResource(num.intValue());
        }
        ImageView imageView = getBinding().ivIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivIcon");
        imageView.setVisibility(this.iconRes != null ? 0 : 8);
        getBinding().tvTitle.setGravity(this.gravity);
        getBinding().tvContent.setGravity(this.gravity);
        // ActionClickListener4 type 1 calls secondaryListener.onClick with this dialog when it is
        // clicked.
        getBinding().vSecondary.setOnClickListener(new ActionClickListener4(this, 1));
        getBinding().vPrimary.setOnClickListener(new ActivityClickListener(this, 1));
    }

    /**
     * The first call inflates the layout. It can throw NullPointerException if a required child is
     * missing.
     */
    public final CommonDialogBinding getBinding() {
        return (CommonDialogBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Runs after the framework's dismiss handling.
        Function0<Unit> action = this.dismissCallback;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is 80% of the screen, truncated: a 1080 px screen gives 864 px. Height -2 is
            // WRAP_CONTENT.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), -2);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The background applies only if the dialog and its window already exist at this
                // point.
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // setCancelable(false) is called with false before the view is returned.
        setCancelable(false);
        LinearLayout linearLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        return linearLayout;
    }
}
