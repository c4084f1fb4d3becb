/*
 * Passes each event from editorViewModel's resultEventsFlow to showError for as long as collection
 * runs.
 */
package app.removebg.editor

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.observeError() {
    editorViewModel.resultEventsFlow.collect { event ->
        showError(event)
    }
}
