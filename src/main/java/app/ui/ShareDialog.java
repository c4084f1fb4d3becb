/*
 * Shows a centered share prompt whose views come from a lazily inflated binding. onCreate sets the
 * no-title CenterDialog style and records a launch event. onCreateView gives the window a rounded
 * background and returns the binding root. onViewCreated wires the buttons: the close button
 * dismisses through ShareDialogClickListener, the share button goes to DialogClickListener, and
 * the exit button is hidden though it still gets a listener.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import app.ui.binding.ShareDialogBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;

public final class ShareDialog extends DialogFragment {
    public static final int COMPANION;
    public static final int REQUEST_CODE = 0;
    public Function0<Unit> onCloseListener;
    /**
     * The first getBinding call inflates dialog_share, and every later call returns that same
     * binding.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory());

    static {
        COMPANION = 0;
    }

    /**
     * Inflates the share layout and binds its views; fails with the name of the first missing view.
     */
    final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = ShareDialog.this.getLayoutInflater().inflate(R.layout.dialog_share, null, false);
            // missingId is moved ahead of each lookup so the exception names the first absent
            // view. If btnShare is missing, for example, the message carries btnShare's resource
            // name.
            int missingId = R.id.btnClose;
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose != null) {
                missingId = R.id.btnExit;
                LinearLayout btnExit = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnExit);
                if (btnExit != null) {
                    missingId = R.id.btnShare;
                    LinearLayout btnShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnShare);
                    if (btnShare != null) {
                        missingId = R.id.ivShareImage;
                        ImageView ivShareImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivShareImage);
                        if (ivShareImage != null) {
                            missingId = R.id.tvCancel;
                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                            if (tvCancel != null) {
                                missingId = R.id.tvConfirm;
                                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
                                if (tvConfirm != null) {
                                    missingId = R.id.tvShareBody;
                                    TextView tvShareBody = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tvShareBody);
                                    if (tvShareBody != null) {
                                        missingId = R.id.tvShareTitle;
                                        TextView tvShareTitle = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tvShareTitle);
                                        if (tvShareTitle != null) {
                                            // All eight child views must exist before the binding
                                            // is built, and the root is cast to ConstraintLayout.
                                            return new ShareDialogBinding((ConstraintLayout) view, btnClose, btnExit,
                                                    btnShare, ivShareImage, tvCancel, tvConfirm, tvShareBody,
                                                    tvShareTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final ShareDialogBinding getBinding() {
        return (ShareDialogBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment's no-title style.
        this.setStyle(1, R.style.CenterDialog);
        // (2 & 2) is 2, so the test passes and a new empty Bundle is used.
        Bundle bundle = (2 & 2) != 0 ? new Bundle() : null;
        // This runs in onCreate, so the launch event is sent again each time the fragment is
        // recreated, for example after a configuration change.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).a.d(null, "POPUP_SHARE_APP_LAUNCH", bundle, false, true, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog can be null, for example when the fragment is shown embedded rather than as a
        // dialog, and the background step is then skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }

        ConstraintLayout root = this.getBinding().root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.getBinding().btnClose.setOnClickListener(new ShareDialogClickListener(this, 0));
        this.getBinding().btnShare.setOnClickListener(new DialogClickListener(this, 1));
        View exitButton = this.getBinding().btnExit;
        // 8 is View.GONE, so the exit button takes no space in the layout. Its listener below
        // stays attached, but the button cannot be clicked while hidden.
        exitButton.setVisibility(8);
        this.getBinding().btnExit.setOnClickListener(new MenuClickListener(this, 1));
    }
}
