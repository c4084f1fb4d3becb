package anime.effects.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The picker view model's start-up coroutine: loads the style list once (see loadEffects).
 */
fun AnimeStylePickerViewModel.loadEffectsCoroutine(): suspend CoroutineScope.() -> Unit = { loadEffects() }
