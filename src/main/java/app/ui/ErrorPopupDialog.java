/*
 * Shows a centered, non-cancelable error popup whose layout is inflated lazily through a view
 * binding. errorType picks the content: 2 switches to the server-error image and unknown-error
 * texts, and any other value keeps what the layout defines. The vGoSetting view gets a
 * PopupClickListener with kind 0, which dismisses the popup. errorType must be set before the view
 * is created, because onViewCreated reads it once.
 */
package app.ui;

import android.app.Dialog;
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
import androidx.viewbinding.ViewBindings;

import databinding.ErrorPopupBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;

public final class ErrorPopupDialog extends DialogFragment {
    public static final int COMPANION;

    /**
     * Read only in onViewCreated. The default 1 leaves the layout's own image and texts in place.
     */
    public int errorType = 1;

    /**
     * Inflation happens on the first getBinding call and the same binding is returned afterwards,
     * so onCreateView and onViewCreated share one view tree.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory());

    static {
        COMPANION = 0;
    }

    /**
     * Inflates the popup layout and binds its views; fails with the name of the first missing view.
     */
    final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = ErrorPopupDialog.this.getLayoutInflater().inflate(R.layout.error_popup, null, false);
            // missingId is moved forward before each lookup, so when a lookup fails it still holds
            // the id that was not found, and the exception below reports that resource name.
            int missingId = R.id.imgMain;
            ImageView imgMain = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMain);
            if (imgMain != null) {
                missingId = R.id.tvContent;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                if (tvContent != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        missingId = R.id.vGoSetting;
                        LinearLayout vGoSetting = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vGoSetting);
                        if (vGoSetting != null) {
                            return new ErrorPopupBinding((ConstraintLayout) view, imgMain, tvContent, tvTitle,
                                    vGoSetting);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final ErrorPopupBinding getBinding() {
        return (ErrorPopupBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment's no-title style, with the CenterDialog theme applied on top
        // of it.
        setStyle(1, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }

        // Back presses and outside touches no longer close the popup, so a click on vGoSetting is
        // what dismisses it.
        this.setCancelable(false);
        ConstraintLayout root = this.getBinding().root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int type = this.errorType;
        if (type == 2) {
            this.getBinding().imgMain.setImageResource(R.drawable.ic_server_error);
            this.getBinding().tvTitle.setText(this.getString(R.string.popup_error_unknown_title));
            this.getBinding().tvContent.setText(this.getString(R.string.popup_error_unknown_body));
        }

        this.getBinding().vGoSetting.setOnClickListener(new PopupClickListener(this, 0));
    }
}
