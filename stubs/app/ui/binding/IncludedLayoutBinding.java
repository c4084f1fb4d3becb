// Stand-in for the generated view binding of the <include>d layout that EditBackgroundScreenBinding's
// type-0 constructor receives (the original generated class is not in the recovered sources). Only its
// root view is modelled; no caller reads any other member.
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IncludedLayoutBinding implements ViewBinding {
    public final View rootView;

    public IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
