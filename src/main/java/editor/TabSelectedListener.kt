/*
 * Maps a selected tab to a brush mode and writes it into the editor view model's state flow;
 * unselect and reselect do nothing.
 */
package editor

import app.removebg.editor.BrushMode
import app.removebg.editor.copy
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import kotlinx.coroutines.flow.update

/**
 * The erase/restore tabs: the selected tab's position is the brush mode (the tab order matches
 * BrushMode's order).
 */
class TabSelectedListener(
    private val fragment: RemoveBackgroundMainEditorFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab?.position ?: return
        // A tab with no position, or with a position past the last BrushMode constant, leaves the
        // state as it was.
        val mode = BrushMode.values().getOrNull(position) ?: return
        fragment.editorViewModel.state.update { it.copy(brushMode = mode) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
