/*
 * Passes each event from toolViewModel's resultEventsFlow to the same showError for as long as
 * collection runs.
 */
package app.removebg.editor

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun RemoveBackgroundMainEditorFragment.observeSecondaryError() {
    toolViewModel.resultEventsFlow.collect { event ->
        showError(event)
    }
}
