package app.removebg.editor;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only the selection callback acts; the other two callbacks do nothing.
 */
public final class BrushModeTabListener implements TabLayout.d_2 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushModeTabListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final void a(TabLayout.f_2 tab) {
    }

    @Override
    public final void c(TabLayout.f_2 tab) {
    }

    @Override
    public final void b(TabLayout.f_2 tab) {
        // A null tab is ignored and leaves the brush mode unchanged.
        if (tab != null) {
            int position = tab.d;
            int companion = RemoveBackgroundMainEditorFragment.INSTANCE;
            EditorViewModel editorViewModel = this.fragment.getEditorViewModel();
            // The tab position indexes EventWriter.values(), so the tab order must match the enum
            // order. A position past the end throws.
            EventWriter brushMode = EventWriter.values()[position];
            Objects.requireNonNull(editorViewModel);
            Intrinsics.checkNotNullParameter(brushMode, "brushMode");
            MutableStateFlow state = editorViewModel.state;
            Object value;
            // Retries until the brush mode is swapped into the current state atomically
            while (!state.compareAndSet(value = state.getValue(), EditorUiState.copy$default((EditorUiState) value, null, null, null, null, null, brushMode, null, false, 223))) {
            }
        }
    }
}
