/*
 * Inflates activity_splash and binds its one required child, the spinner. The one-argument inflate
 * uses no parent, and the three-argument form can attach to one. The root must be a
 * ConstraintLayout, or bind throws ClassCastException.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;

/**
 * View binding of the splash layout (activity_splash): the root and the loading spinner.
 */
public final class SplashScreenBinding {
    public final ConstraintLayout root;
    public final ProgressBar loadingProgress;

    public SplashScreenBinding(ConstraintLayout root, ProgressBar loadingProgress) {
        this.root = root;
        this.loadingProgress = loadingProgress;
    }

    public static SplashScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored until the view is given a
        // parent.
        return inflate(inflater, null, false);
    }

    public static SplashScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached here, so the returned view is always the splash root;
        // attaching is done by hand below.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static SplashScreenBinding bind(View view) {
        ProgressBar loadingProgress = view.findViewById(R.id.loadingProgress);
        if (loadingProgress == null) {
            throw new NullPointerException("Missing required view with ID: loadingProgress");
        }
        // The id check does not verify the root's type, so a wrong root fails here with
        // ClassCastException.
        return new SplashScreenBinding((ConstraintLayout) view, loadingProgress);
    }
}
