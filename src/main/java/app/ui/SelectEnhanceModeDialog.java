/*
 * Presents a bottom sheet that previews a picked image and offers enhance mode choices.
 * onCreateDialog builds the sheet as a BottomSheetDialog, and onCreateView returns views from a
 * lazily created binding. onViewCreated expands the sheet, reads the IMAGE_URI and IS_SAMPLE
 * arguments, loads the preview with Coil and wires the click listeners. Callers must put a Uri
 * under IMAGE_URI in the arguments before the dialog is shown, or onViewCreated throws.
 */
package app.ui;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import coil.ImageLoader;
import coil.request.ImageRequest;
import app.ui.binding.SelectEnhanceModeDialogBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;
import utils.FileUriUtils;

public final class SelectEnhanceModeDialog extends BottomSheetDialogFragment {
    public static final int COMPANION;
    /**
     * Created on the first getBinding call and reused afterwards, so onCreateView and
     * onViewCreated work on the same views.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory());

    static {
        COMPANION = 0;
    }

    /**
     * Inflates the dialog layout and binds its views; fails with the name of the first missing view.
     */
    final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = SelectEnhanceModeDialog.this.getLayoutInflater()
                    .inflate(R.layout.action_select_enhance_mode_dialog, null, false);
            // missingId tracks the view being looked up, so a failed lookup throws with that
            // view's resource name. For example, if ivSelectedImage is absent, the message names
            // ivSelectedImage.
            int missingId = R.id.ibClose;
            ImageButton ibClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibClose);
            if (ibClose != null) {
                missingId = R.id.ivSelectedImage;
                AppCompatImageView ivSelectedImage = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        R.id.ivSelectedImage);
                if (ivSelectedImage != null) {
                    missingId = R.id.layoutFree;
                    LinearLayout layoutFree = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutFree);
                    if (layoutFree != null) {
                        missingId = R.id.layoutPro;
                        ConstraintLayout layoutPro = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                R.id.layoutPro);
                        if (layoutPro != null) {
                            missingId = R.id.tvProSubtitle;
                            TextView tvProSubtitle = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.tvProSubtitle);
                            if (tvProSubtitle != null) {
                                missingId = R.id.tvProTitle;
                                TextView tvProTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvProTitle);
                                if (tvProTitle != null) {
                                    // The root view itself is cast to ScrollView, so the layout's
                                    // top element must be a ScrollView.
                                    return new SelectEnhanceModeDialogBinding((ScrollView) view, ibClose,
                                            ivSelectedImage, layoutFree, layoutPro, tvProSubtitle, tvProTitle);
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

    public final SelectEnhanceModeDialogBinding getBinding() {
        return (SelectEnhanceModeDialogBinding) this.binding.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView root = this.getBinding().scrollView;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        BottomSheetDialog bottomSheetDialog;
        // getDialog may return null or a plain Dialog. Both give a null behavior, and the expand
        // step is then skipped.
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        } else {
            bottomSheetDialog = null;
        }

        BottomSheetBehavior<FrameLayout> behavior;
        if (bottomSheetDialog != null) {
            behavior = bottomSheetDialog.getBehavior();
        } else {
            behavior = null;
        }

        if (behavior != null) {
            // 3 is BottomSheetBehavior's expanded state, so the sheet opens at full height instead
            // of peeking.
            behavior.setState(3);
        }

        Bundle arguments = this.getArguments();
        Uri imageUri;
        if (arguments != null) {
            imageUri = (Uri) arguments.getParcelable("IMAGE_URI");
        } else {
            imageUri = null;
        }
        // A missing argument bundle and a missing IMAGE_URI both end here with an
        // IllegalArgumentException.
        if (imageUri == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        Bundle sampleArguments = this.getArguments();
        // Bundle.getBoolean returns false when IS_SAMPLE is absent, while a null bundle hands null
        // to FileUriUtils.isTrue instead.
        boolean isSample = FileUriUtils.isTrue(
                sampleArguments != null ? Boolean.valueOf(sampleArguments.getBoolean("IS_SAMPLE")) : null);
        ImageView ivSelectedImage = this.getBinding().imageView;
        // enqueue loads the image asynchronously into the preview view, so the image appears once
        // loading finishes and onViewCreated does not wait for it.
        ImageLoader imageLoader = coil.Coil.imageLoader(ivSelectedImage.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(ivSelectedImage.getContext());
        requestBuilder.data(imageUri);
        requestBuilder.target(ivSelectedImage);
        imageLoader.enqueue(requestBuilder.build());
        // This listener receives the dialog, the image Uri and the sample flag read above.
        this.getBinding().rootView.setOnClickListener(new PickedUriClickListener(this, imageUri, isSample));
        this.getBinding().linearLayout.setOnClickListener(new DialogClickListener(this, 0));
        this.getBinding().imageButton.setOnClickListener(new MenuClickListener(this, 0));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // ActionSheetStyle themes the sheet. Returning a BottomSheetDialog is what lets
        // onViewCreated find a behavior to expand.
        return new BottomSheetDialog(this.requireContext(), R.style.ActionSheetStyle);
    }
}
