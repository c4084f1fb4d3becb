/*
 * Binds fragment_effects, a layout that is a single EpoxyRecyclerView: bind checks that the root
 * is that type and stores it under two names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * View binding of fragment_effects, whose root is the effects grid (recyclerView).
 */
public final class FragmentEffectsBinding implements ViewBinding {
    @NonNull public final EpoxyRecyclerView rootView;
    @NonNull public final EpoxyRecyclerView recyclerView;

    private FragmentEffectsBinding(@NonNull EpoxyRecyclerView rootView) {
        this.rootView = rootView;
        // recyclerView and rootView are the same object.
        this.recyclerView = rootView;
    }

    @Override
    @NonNull
    public EpoxyRecyclerView getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it with no
     * check.
     */
    @NonNull
    public static FragmentEffectsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEffectsBinding bind(@NonNull View rootView) {
        // Any other root type, including a wrapper around the list, throws NullPointerException
        // with the message rootView.
        if (!(rootView instanceof EpoxyRecyclerView)) {
            throw new NullPointerException("rootView");
        }
        return new FragmentEffectsBinding((EpoxyRecyclerView) rootView);
    }
}
