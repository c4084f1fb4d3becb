/*
 * Shows a loading dialog that the user cannot cancel, with no dimming behind it, an endlessly
 * spinning image, and an optional title taken from the "dialog_title" argument. The view binding
 * is inflated lazily on first access, so onCreateView and onViewCreated work on the same views.
 * onCreate reads the title before onViewCreated uses it, and an empty title leaves the title view
 * as the layout defines it.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.LoadingBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

public final class LoadingDialogFragment extends DialogFragment {

    /**
     * Set to an empty string when there are no arguments or no title, so later code never sees
     * null.
     */
    public String title = "";

    /**
     * Inflated at most once per fragment instance, on the first getValue call, with no parent and
     * without being attached.
     */
    public final Lazy binding = LazyKt.lazy(new Function0<LoadingBinding>() {
        @Override
        public LoadingBinding invoke() {
            View view = getLayoutInflater().inflate(R.layout.loading_dialog, null, false);
            // Id of the first required child view that could not be found
            int missingId = R.id.vContent;
            TextView content = (TextView) ViewBindings.findChildViewById(view, R.id.vContent);
            // Children are checked in order, and missingId moves forward with each lookup that
            // succeeds; for example, if vContent is found and vSpinner is not, the exception names
            // vSpinner.
            if (content != null) {
                missingId = R.id.vSpinner;
                ImageView spinner = (ImageView) ViewBindings.findChildViewById(view, R.id.vSpinner);
                if (spinner != null) {
                    return new LoadingBinding((ConstraintLayout) view, content, spinner);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    public final LoadingBinding getBinding() {
        return (LoadingBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate because DialogFragment applies the style when it creates the dialog,
        // which happens later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialogStyle);

        Bundle args = getArguments();
        // Arguments that are null yield null here, and the next line turns that into an empty
        // string.
        String str = args != null ? args.getString("dialog_title", "") : null;
        this.title = str != null ? str : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The back key and touches outside do not close the dialog, so whoever shows it must
        // dismiss it.
        setCancelable(false);
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog and window can be null, and the checks then skip the flag change instead of
        // throwing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Remove dim
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // A title is shown only when it is non-empty.
        boolean hasTitle = this.title.length() > 0;
        if (hasTitle) {
            getBinding().title.setText(title);
            getBinding().title.setVisibility(View.VISIBLE);
        }

        ImageView spinner = getBinding().spinner;
        // Turns from 0 to 360 degrees around the image's own centre, with both pivots set to half
        // of its size.
        RotateAnimation rotationAnimation = new RotateAnimation(0F, 360F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotationAnimation.setInterpolator(new LinearInterpolator());
        // At 700 ms per linear turn the spinner turns at a steady speed and keeps turning until
        // the animation is cleared or the view goes away.
        rotationAnimation.setRepeatCount(Animation.INFINITE);
        rotationAnimation.setDuration(700);

        spinner.startAnimation(rotationAnimation);
    }
}
