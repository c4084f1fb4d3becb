/*
 * Shows a non-cancelable confirmation dialog whose title, body and two button labels come from
 * public string fields that the caller fills before the view is created. The view binding is built
 * lazily: the first getBinding() call, made from onCreateView, inflates the layout and looks up
 * each required child, and later calls return that same binding. onViewCreated then copies the
 * strings into the views and attaches listeners to the cancel and confirm rows, each of which
 * receives this fragment.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.actions.OverlayClickListener;
import app.ui.actions.TutorialClickListener;
import databinding.DialogConfirmBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogFragment extends DialogFragment {
    public static final int Companion;
    public static final int INIT_MARKER = 0;
    public Function0<Unit> onCancel;
    public Function0<Unit> onConfirm;
    /**
     * All four texts default to empty. An empty title hides the title view, while empty content or
     * labels are shown as blank text.
     */
    public String title = "";
    public String content = "";
    public String cancelText = "";
    public String confirmText = "";
    /**
     * Holds the DialogConfirmBinding, which BindingInitializer creates on the first getValue().
     */
    public final Lazy binding;

    static {
        Companion = 0;
    }

    public ConfirmDialogFragment() {
        // Inflates the dialog layout and binds its views on first access
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = ConfirmDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
                // missingId is advanced before each lookup, so when a lookup returns null it names
                // the view that was absent. For example, if tvContent is missing, the error
                // reports tvContent's resource name.
                int missingId = R.id.tvCancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                if (tvCancel != null) {
                    missingId = R.id.tvConfirm;
                    TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
                    if (tvConfirm != null) {
                        missingId = R.id.tvContent;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                        if (tvContent != null) {
                            missingId = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                missingId = R.id.vCancel;
                                LinearLayout vCancel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vCancel);
                                if (vCancel != null) {
                                    missingId = R.id.vConfirm;
                                    LinearLayout vConfirm = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.vConfirm);
                                    if (vConfirm != null) {
                                        // Reached only when all six children were found. The root
                                        // is cast to LinearLayout, so the layout's root must be
                                        // one.
                                        return new DialogConfirmBinding((LinearLayout) view, tvCancel, tvConfirm,
                                                tvContent, tvTitle, vCancel, vConfirm);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                // Throws NullPointerException instead of returning null, so getBinding() never
                // yields a partial binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding = LazyKt.lazy(new BindingInitializer());
    }

    public final DialogConfirmBinding getBinding() {
        // The cast always holds, since the initializer either returns a DialogConfirmBinding or
        // throws.
        return (DialogConfirmBinding) binding.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the no-title style with the CenterDialog theme; setStyle has effect only before the
        // dialog is created, which is why it runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog or its window can be null, for example when the fragment is not shown as a
        // dialog; the rounded background is then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Back presses and outside taps do not close the dialog, so it ends only through its row
        // listeners or an explicit dismiss.
        setCancelable(false);
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The title view is hidden for an empty title, so the dialog shows no empty header gap.
        if (title.length() > 0) {
            getBinding().tvTitle.setText(title);
        } else {
            getBinding().tvTitle.setVisibility(View.GONE);
        }
        getBinding().tvContent.setText(content);
        getBinding().tvCancel.setText(cancelText);
        getBinding().tvConfirm.setText(confirmText);
        // Both rows pass selector 1 and this fragment to their listener classes; what each row
        // does is decided there.
        getBinding().vCancel.setOnClickListener(new TutorialClickListener(this, 1));
        getBinding().vConfirm.setOnClickListener(new OverlayClickListener(this, 1));
    }
}
