/*
 * Binds the enhance screen. inflate builds activity_enhance_image with no parent, bind pulls each
 * of the eleven child views through require, and the private constructor stores them. A missing id
 * stops binding with an exception that names it. The typed fields let the activity reach the
 * compare view, face list, option labels and zoom buttons directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.remove.enhance.ImageCompareComponent;
import ixvelio.app.remove.R;

/**
 * View binding of activity_enhance_image.
 */
public final class EnhanceActivityBinding implements ViewBinding {
    /**
     * Public; getRoot returns this same LinearLayout.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final Button ibBack;
    @NonNull public final Button saveButton;
    @NonNull public final ImageCompareComponent vSnapPad;
    @NonNull public final TextView vUnlockPro;
    @NonNull public final EpoxyRecyclerView rvFaces;
    @NonNull public final LinearLayout modelSelector;
    @NonNull public final TextView tvOption1;
    @NonNull public final TextView tvOption2;
    @NonNull public final TextView tvOption3;
    @NonNull public final Button btnZoom2x;
    @NonNull public final Button btnZoom4x;

    private EnhanceActivityBinding(@NonNull LinearLayout rootView, @NonNull Button ibBack,
            @NonNull Button saveButton, @NonNull ImageCompareComponent vSnapPad,
            @NonNull TextView vUnlockPro, @NonNull EpoxyRecyclerView rvFaces,
            @NonNull LinearLayout modelSelector, @NonNull TextView tvOption1,
            @NonNull TextView tvOption2, @NonNull TextView tvOption3, @NonNull Button btnZoom2x,
            @NonNull Button btnZoom4x) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.saveButton = saveButton;
        this.vSnapPad = vSnapPad;
        this.vUnlockPro = vUnlockPro;
        this.rvFaces = rvFaces;
        this.modelSelector = modelSelector;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
        this.btnZoom2x = btnZoom2x;
        this.btnZoom4x = btnZoom4x;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach getRoot
     * itself.
     */
    @NonNull
    public static EnhanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_enhance_image, null, false));
    }

    /** Fails with the missing view's id name when the layout lacks one of the bound views. */
    @NonNull
    public static EnhanceActivityBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so require runs in the listed order and the first
        // missing id is the one reported. Each result's type is inferred from the matching
        // constructor parameter.
        return new EnhanceActivityBinding((LinearLayout) rootView,
                require(rootView, R.id.ibBack),
                require(rootView, R.id.saveButton),
                require(rootView, R.id.vSnapPad),
                require(rootView, R.id.vUnlockPro),
                require(rootView, R.id.rvFaces),
                require(rootView, R.id.modelSelector),
                require(rootView, R.id.tvOption1),
                require(rootView, R.id.tvOption2),
                require(rootView, R.id.tvOption3),
                require(rootView, R.id.btnZoom2x),
                require(rootView, R.id.btnZoom4x));
    }

    /**
     * The cast to T is unchecked because T is erased. The real type check happens at the call in
     * bind, so a view of the wrong class throws ClassCastException there, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        // findViewById searches rootView itself as well as its descendants.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
