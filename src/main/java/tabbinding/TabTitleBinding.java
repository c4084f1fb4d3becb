/*
 * A hand-written view binding for tab_title. inflate loads the layout and hands it to bind, which
 * checks the root's type and wraps it.
 */
package tabbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.R;

/**
 * View binding of tab_title: a single TextView used as a tab's custom view (icon and title).
 */
public final class TabTitleBinding implements ViewBinding {
    @NonNull private final TextView rootView;

    private TabTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params from it. Attaching is done
        // separately, so the view returned is always the tab root and never the parent.
        View root = inflater.inflate(R.layout.tab_title, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabTitleBinding bind(@NonNull View rootView) {
        // A root of any other type is rejected by throwing, before any cast is tried.
        if (!(rootView instanceof TextView)) {
            throw new NullPointerException("rootView");
        }
        return new TabTitleBinding((TextView) rootView);
    }
}
