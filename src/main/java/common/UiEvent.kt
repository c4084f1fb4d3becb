package common

import state.ErrorDetail

/**
 * A one-shot screen event a view model attaches to an error, telling the screen what to do after
 * the error is shown.
 */
interface UiEvent : ErrorDetail
