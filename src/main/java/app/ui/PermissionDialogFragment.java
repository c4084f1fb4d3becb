/*
 * Shows a two-button dialog that the back key and outside taps cannot cancel, built on a lazily
 * inflated view binding that is created once and reused. onCreate picks a no-title style with a
 * centered theme, and onCreateView gives the window a rounded background. onViewCreated attaches a
 * click listener to each button. However the dialog ends, onDismiss first lets the base class
 * finish, then runs onDismissCallback.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.Unit;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

import databinding.DialogPermissionBinding;

public final class PermissionDialogFragment extends DialogFragment {

    public static final int DEFAULT_CODE;
    public Function0<Unit> onConfirm;
    /**
     * Runs after every dismissal, once super.onDismiss has returned; when null, dismissal does
     * nothing extra.
     */
    public Function0<Unit> onDismissCallback;
    /**
     * Lazy holder for BindingFactory's result, shared by onCreateView and onViewCreated so both
     * use the same inflated views.
     */
    public final Lazy bindingLazy;

    static {
        DEFAULT_CODE = 0;
    }

    public PermissionDialogFragment() {
        // Inflates the layout and binds its child views on first access.
        final class BindingFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = PermissionDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
                // id is updated before each lookup, so when one of the four required children is
                // missing, the exception below names that view.
                int id = R.id.imgPermission;
                ImageView imgPermission = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgPermission != null) {
                    id = R.id.tvPermission;
                    TextView tvPermission = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvPermission != null) {
                        id = R.id.vCancel;
                        LinearLayout vCancel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (vCancel != null) {
                            id = R.id.vGoSetting;
                            LinearLayout vGoSetting = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (vGoSetting != null) {
                                // The inflated root must be a ConstraintLayout; any other root
                                // type fails at this cast.
                                return new DialogPermissionBinding((ConstraintLayout) view, imgPermission, tvPermission, vCancel, vGoSetting);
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

    public final DialogPermissionBinding getBinding() {
        return (DialogPermissionBinding) this.bindingLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE. It is set in onCreate because the style must
        // be in place before the dialog is created.
        this.setStyle(1, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // For a shown DialogFragment the dialog already exists when onCreateView runs. If the
        // fragment is used without a dialog, getDialog returns null and the background step is
        // skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }

        // With cancel disabled, onCancel never fires from back or outside taps, and the dialog
        // closes only when code calls dismiss.
        this.setCancelable(false);
        ConstraintLayout root = this.getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.getBinding().vCancel.setOnClickListener(new ActionClickListener5(this, 0));
        this.getBinding().vGoSetting.setOnClickListener(new MultiActionClickListener2(this, 0));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // super runs first, so the fragment's own dismissal handling completes before the
        // callback.
        super.onDismiss(dialog);
        Function0<Unit> callback = this.onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }

    }
}
