/*
 * Loads anime styles into the view model's state. It sets the loading flag, calls the API, then
 * handles the result. On success it groups the styles by category, puts an "All" category in front
 * and selects it, and reads a shared-preferences flag to decide whether to show the guideline. On
 * error it passes the code to emitLoadError before clearing the loading flag.
 */
package anime.effects.ui

import android.content.Context
import apiclient.safeApiCall
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult

internal suspend fun AnimeStylePickerViewModel.loadEffects() {
    uiState.update {
        it.copy(
            isLoading = true
        )
    }

    // A result that is neither Success nor Error leaves the state as it is.
    when (val response = safeApiCall { animeRepository.apiService.getAnimeStyles() }) {
        is CustomResult.Success -> {
            // Example: A and B have category "x" and C has none. The result is [All: A, B, C] then
            // [x: A, B]. Only "All" holds styles that have no category.
            val fetchedCategories = response.data.styles
                ?.filter { !it.category.isNullOrEmpty() }
                ?.groupBy { it.category }
                ?.map { (categoryName, effects) ->
                    Category(categoryName ?: "", effects)
                }
                .orEmpty()
                .toMutableList()
                .also {
                    // Add pre-item (All) of category
                    it.add(
                        0,
                        Category(
                            animeRepository.context.getString(R.string.anime_category_all),
                            response.data.styles.orEmpty()
                        )
                    )
                }

            uiState.update {
                it.copy(
                    categories = fetchedCategories,
                    selectedCategory = fetchedCategories.firstOrNull(),
                    isLoading = false,
                    showGuideline = !IxveLioApplication.instance.getSharedPreferences(
                        "snap_edit",
                        Context.MODE_PRIVATE
                    ).getBoolean("SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", false)
                )
            }
        }

        is CustomResult.Error -> {
            // emitLoadError receives the raw continuation. The loading flag is cleared only after
            // it returns without suspending or resumes the continuation.
            suspendCoroutineUninterceptedOrReturn<Unit> { emitLoadError(response.errorCode, it) }
            uiState.update {
                it.copy(isLoading = false)
            }
        }

        else -> {}
    }
}
