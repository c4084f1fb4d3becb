/*
 * Turns a tab selection in the brush-mode TabLayout into a BrushMode and writes it into the editor
 * view model's state flow. Reselect and unselect events do nothing, so only switching tabs changes
 * the state.
 */
package app.removebg.editor;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BrushModeTabListener implements TabLayout.OnTabSelectedListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushModeTabListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            int position = tab.getPosition();
            int companion = RemoveBackgroundMainEditorFragment.INSTANCE;
            RemoveBackgroundEditorViewModel editorViewModel = this.fragment.getEditorViewModel();
            // The tab position indexes BrushMode.values() directly, so the tab order must match
            // the enum's declaration order; a position past the enum's size throws
            // ArrayIndexOutOfBoundsException.
            BrushMode brushMode = BrushMode.values()[position];
            Objects.requireNonNull(editorViewModel);
            Intrinsics.checkNotNullParameter(brushMode, "brushMode");
            MutableStateFlow state = editorViewModel.getState();
            // In the copy mask 223 (binary 11011111) only bit 5 is clear, so copy$default replaces
            // just the sixth field with brushMode and keeps every other field from the value just
            // read.
            Object value;
            // Retries until the brush mode is swapped into the current state atomically
            while (!state.compareAndSet(value = state.getValue(), MainEditorUiModel.copy$default((MainEditorUiModel) value, null, null, null, null, null, brushMode, null, false, 223))) {
            }
        }
    }
}
