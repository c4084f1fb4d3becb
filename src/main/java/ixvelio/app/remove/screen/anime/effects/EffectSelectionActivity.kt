/*
 * Runs the style picker from one state flow in the view model. onCreate puts the intent's
 * photo-picked flag into that state, wires the tab list and the pager, and then collects uiState
 * while the screen is started, passing each state to render. render keeps pageCategories and the
 * pager in step with the state's categories and moves the pager to the selected category. It also
 * inflates the tutorial overlay once and turns each one-shot navigation flag off in the state
 * before acting on it. The tab listener, the page callback, the tutorial listener and the loading
 * coroutine all receive the activity itself.
 */
package ixvelio.app.remove.screen.anime.effects

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import anime.effects.ui.AnimeStylePickerViewModel
import anime.effects.ui.Category
import anime.effects.ui.CategorySelectionListener
import anime.effects.ui.EffectPageChangeCallback
import anime.effects.ui.EffectSelectionEvent
import anime.effects.ui.EffectSelectionUiModel
import anime.effects.ui.EffectTutorialInflateListener
import anime.effects.ui.EffectsFragment
import anime.effects.ui.OpenResultAction
import anime.effects.ui.ToggleLoadingContinuation
import anime.effects.ui.copy
import app.base.BaseActivity
import app.remove.ui.launchAndRepeatOnLifecycleStarted
import app.ui.ActionClickListener
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import nortabex.NortaBexSheet
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.ErrorDetail
import xl.ActivityEffectSelectionBinding
import xl.EffectTutorialBinding

/**
 * The anime style picker: the server's styles by category (tabs above, one grid page per
 * category), a one-time spotlight tutorial on the first style, and then either the image picker
 * (no photo yet) or the result screen (photo already picked). Premium styles open the plan screen
 * for free users.
 */
class EffectSelectionActivity : BaseActivity() {

    companion object {
        /**
         * onCreate reads this key with false as the default, so a caller that passes nothing is
         * treated as having no photo yet; the tests build their intents with the same literal.
         */
        const val EXTRA_IS_PHOTO_SELECTED = "extra_is_photo_selected"
    }

    /**
     * Koin resolves this on first access. The tests read its uiState and animeRepository directly.
     */
    override val viewModel: AnimeStylePickerViewModel by viewModel()

    /**
     * Assigned in onCreate before any listener or collector is set up; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEffectSelectionBinding

    /** Set by the tutorial stub's inflate listener once the overlay is bound. */
    @JvmField
    var tutorialBinding: EffectTutorialBinding? = null

    /**
     * Holds the activity as its callback, so onDestroy clears it.
     */
    private val categoryController = CategoryEpoxyController()

    /** The categories the pager currently shows, in page order. */
    private var pageCategories: List<Category> = emptyList()

    /**
     * Every method reads pageCategories at call time, so render must swap the list before it calls
     * notifyDataSetChanged. Ids come from the category name's hash, which lets the adapter keep
     * the fragments of categories that survive a change and drop the rest. A null name is hashed
     * as an empty string, so null-named categories share one id, as do equal names.
     */
    private val pagerAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pageCategories.size

            /**
             * Each page learns its category only from the "category" argument, and the tests find
             * a page's fragment by that same argument.
             */
            override fun createFragment(position: Int): Fragment = EffectsFragment().apply {
                arguments = bundleOf("category" to pageCategories[position].categoryName)
            }

            override fun getItemId(position: Int): Long =
                (pageCategories[position].categoryName ?: "").hashCode().toLong()

            override fun containsItem(itemId: Long): Boolean =
                pageCategories.any { (it.categoryName ?: "").hashCode().toLong() == itemId }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A render quality sheet that the system restored has lost its callback; it gets it again.
        @Suppress("UNCHECKED_CAST")
        supportFragmentManager.fragments.filterIsInstance<NortaBexSheet>().firstOrNull()?.callback =
            OpenResultAction(this) as Function0<Unit>
        val isPhotoSelected = intent.getBooleanExtra(EXTRA_IS_PHOTO_SELECTED, false)
        // This runs before the collector starts, so the first state that render sees already
        // carries the flag.
        viewModel.uiState.update { it.copy(isPhotoPicked = isPhotoSelected) }

        binding = ActivityEffectSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ibBack.setOnClickListener(ActionClickListener(this, 1))

        categoryController.callback = CategorySelectionListener(this)
        binding.categoryList.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.categoryList.setController(categoryController)

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(EffectPageChangeCallback(this))

        // Each run of this block starts lastLoading at null, so the first state it sees always
        // applies its loading flag. After that, toggleLoading runs only on a change: the flags
        // false, false, true call it for false and then for true.
        launchAndRepeatOnLifecycleStarted {
            var lastLoading: Boolean? = null
            viewModel.uiState.collect { state ->
                if (state.isLoading != lastLoading) {
                    lastLoading = state.isLoading
                    toggleLoading(state.isLoading)
                }
                // Runs on every emission, including those where only a one-shot flag changed.
                render(state)
            }
        }
    }

    private fun render(state: EffectSelectionUiModel) {
        // Uses list equality, so re-emitting an equal category list does not rebuild the pager's
        // fragments.
        if (state.categories != pageCategories) {
            pageCategories = state.categories
            pagerAdapter.notifyDataSetChanged()
        }
        categoryController.setCategories(state.selectedCategory, state.categories)
        // indexOf gives -1 when the selected category is not in the list, and the pager is then
        // left where it is. With [All, Anime, Art] and Art selected, the index is 2, and
        // setCurrentItem runs only if the pager is on another page.
        val selectedIndex = state.categories.indexOf(state.selectedCategory)
        if (selectedIndex >= 0 && binding.viewPager.currentItem != selectedIndex) {
            binding.viewPager.setCurrentItem(selectedIndex, false)
        }

        val firstEffect = state.categories.firstOrNull()?.effects?.firstOrNull()
        // A ViewStub inflates only once; a second inflate throws because the stub has already left
        // its parent. The null check on tutorialBinding prevents that, and the listener is set
        // first so it sees the inflated view.
        if (state.showGuideline && firstEffect != null && tutorialBinding == null) {
            binding.tutorialStub.setOnInflateListener(EffectTutorialInflateListener(this, firstEffect))
            binding.tutorialStub.inflate()
        }
        tutorialBinding?.root?.visibility = if (state.showGuideline) View.VISIBLE else View.GONE

        // Only the first true flag is handled per render, in the order premium, image picker,
        // render type. Each branch clears its flag before launching, so the state re-emitted by
        // that update renders without launching again.
        when {
            state.showPremium -> {
                viewModel.uiState.update { it.copy(showPremium = false) }
                startActivity(PremiumPlanActivity.newIntent(this, "anime"))
            }
            state.showImagePicker -> {
                viewModel.uiState.update { it.copy(showImagePicker = false) }
                startActivity(Intent(this, ImagePickerActivity::class.java).apply {
                    putExtra("FEATURE", "anime")
                    putExtra("SHOULD_SEND_RESULT", false)
                })
            }
            state.showRenderType -> {
                viewModel.uiState.update { it.copy(showRenderType = false) }
                // With a photo already picked, the render quality is asked first (when the config
                // offers more than one), then the result screen opens.
                @Suppress("UNCHECKED_CAST")
                NortaBexSheet.show(supportFragmentManager, OpenResultAction(this) as Function0<Unit>)
            }
        }
    }

    /**
     * The block runs in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toggleLoading(loading: Boolean) {
        lifecycleScope.launch(
            block = ToggleLoadingContinuation(loading, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun showLoading(message: String?) {
        // A null message becomes an empty string before the base class's loading dialog is shown.
        showLoadingDialog(message.orEmpty())
    }

    override fun handleResult(detail: ErrorDetail) {
        // Only Dismiss closes the screen; any other detail is ignored here.
        if (detail is EffectSelectionEvent.Dismiss) {
            finish()
        }
    }

    override fun onDestroy() {
        // Drops the controller's models and the callback that points to this activity before the
        // base teardown.
        categoryController.clear()
        super.onDestroy()
    }
}
