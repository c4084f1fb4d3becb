/*
 * A holder for the one-touch panel's views, built by passing every view to the constructor; no
 * lookup or inflation happens here. Each panel state maps to a field. The suggestions-found state
 * is a ConstraintLayout Group, so setting its visibility shows or hides all its member views
 * together.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

/**
 * View binding of the one-touch panel (one_touch_state_view, merged into OneTouchStateView): the
 * loading, no-suggestion, suggestions-found (title and "remove all"), removed and error states.
 */
public final class OneTouchStateBinding {
    public final View root;
    /**
     * The error state is a LinearLayout container rather than a single TextView.
     */
    public final LinearLayout errorLayout;
    public final TextView loading;
    public final TextView noSuggestionFound;
    /**
     * removeAll is held apart from suggestionFoundGroup because a Group only controls visibility
     * and cannot take text or listeners.
     */
    public final TextView removeAll;
    public final Group suggestionFoundGroup;
    public final TextView suggestionFoundTitle;
    public final TextView suggestionRemoved;

    public OneTouchStateBinding(View root, LinearLayout errorLayout, TextView loading, TextView noSuggestionFound,
                                TextView removeAll, Group suggestionFoundGroup, TextView suggestionFoundTitle,
                                TextView suggestionRemoved) {
        this.root = root;
        this.errorLayout = errorLayout;
        this.loading = loading;
        this.noSuggestionFound = noSuggestionFound;
        this.removeAll = removeAll;
        this.suggestionFoundGroup = suggestionFoundGroup;
        this.suggestionFoundTitle = suggestionFoundTitle;
        this.suggestionRemoved = suggestionRemoved;
    }

    public View getRoot() {
        return root;
    }
}
