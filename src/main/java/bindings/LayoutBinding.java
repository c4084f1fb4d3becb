/*
 * A plain holder that the caller fills through the constructor. Unlike the other bindings it has
 * no inflate or bind method, so whoever inflates ai_detected_object_layout must look up each view
 * and pass it in.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the detected-objects panel (ai_detected_object_layout, merged into
 * AiDetectedObjectsView): the loading overlay, the object list, "select all", the people/others
 * tabs and the "no objects" message.
 */
public final class LayoutBinding {
    /**
     * root is typed as View rather than a layout class, so any container the panel sits in can
     * serve as root.
     */
    public final View root;
    public final FrameLayout loading;
    public final RecyclerView rcvObjects;
    public final TextView selectAll;
    public final TabLayout tabLayout;
    /**
     * The empty state is a LinearLayout container, not a single TextView, so it can hold several
     * views.
     */
    public final LinearLayout noObjects;

    public LayoutBinding(View root, FrameLayout loading, RecyclerView rcvObjects, TextView selectAll,
                         TabLayout tabLayout, LinearLayout noObjects) {
        this.root = root;
        this.loading = loading;
        this.rcvObjects = rcvObjects;
        this.selectAll = selectAll;
        this.tabLayout = tabLayout;
        this.noObjects = noObjects;
    }

    public View getRoot() {
        return root;
    }
}
