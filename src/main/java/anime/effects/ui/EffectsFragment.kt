/*
 * Shows the effects of one category in a two-column grid. The data comes from the activity-scoped
 * view model's state, filtered through CategoryFlow. The binding exists only between onCreateView
 * and onDestroyView.
 */
package anime.effects.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remove.ui.launchAndRepeatOnLifecycleStarted
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlinx.coroutines.flow.collectLatest
import databinding.FragmentEffectsBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.effects.EffectsEpoxyController

class EffectsFragment : Fragment(R.layout.fragment_effects) {
    val viewModel: AnimeStylePickerViewModel by activityViewModel()
    /**
     * This is cleared in onDestroyView so the fragment holds no views after they are destroyed.
     */
    private var binding: FragmentEffectsBinding? = null
    private val controller by lazy { EffectsEpoxyController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super call inflates the layout passed to the constructor, so the binding can bind to
        // that view.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            binding = FragmentEffectsBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireNotNull(binding)

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            controller.setCallback(EffectClickListener(this@EffectsFragment))
            setController(controller)
            setItemSpacingDp(12)
        }

        launchAndRepeatOnLifecycleStarted {
            // The fragment needs a "category" argument, and the !! throws when it is missing.
            val category = arguments?.getString("category")!!
            CategoryFlow(viewModel.uiState, category)
                .collectLatest {
                    // When no category matches the name, the flow emits null and the grid shows an
                    // empty list.
                    controller.setEffects(it?.effects.orEmpty())
                }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
