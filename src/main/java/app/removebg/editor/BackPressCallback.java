/*
 * Routes the system back press to the editor fragment's onBackClicked, so the fragment decides
 * what back does on this screen.
 */
package app.removebg.editor;

import androidx.activity.OnBackPressedCallback;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BackPressCallback(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        // Passing true registers the callback as enabled, so it catches back presses as soon as it
        // is added.
        super(true);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        int companion = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
        this.fragment.onBackClicked();
    }
}
