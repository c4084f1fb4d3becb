/*
 * A minimal binding for tab_item_view that inflates the layout with no parent and wraps its root.
 */
package tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ixvelio.app.remove.R;

/**
 * View binding of a tab item (tab_item_view): a single TextView that is both the root and the
 * title.
 */
public final class TabItemBinding {
    public final TextView root;
    public final TextView title;

    public TabItemBinding(TextView root) {
        this.root = root;
        this.title = root;
    }

    public TextView getRoot() {
        return root;
    }

    public static TabItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params until it is added somewhere. A root that
        // is not a TextView fails the cast.
        View view = inflater.inflate(R.layout.tab_item_view, null, false);
        return new TabItemBinding((TextView) view);
    }
}
