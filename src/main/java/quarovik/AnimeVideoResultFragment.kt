/*
 * Plays the selected item's video in an ExoPlayer that exists only between onStart and onStop,
 * with a thumbnail shown over it. onStop saves the window index, position and play-when-ready flag
 * before it releases the player, and the next onStart builds a new player and seeks back to them.
 * While the fragment is started, UI state from the activity-scoped view model chooses the
 * thumbnail and whether it shows. The first non-empty file path is loaded as the player's media
 * item. A listener hides the playback controls half a second after playing starts and shows them
 * when it stops.
 */
package quarovik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.remove.ui.launchAndRepeatOnLifecycleStarted
import coil.load
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.FragmentAnimeVideoResultBinding
import timber.log.Timber

class AnimeVideoResultFragment: Fragment(R.layout.fragment_anime_video_result) {

    /**
     * Valid only between onCreateView and onDestroyView; any other access makes requireNotNull
     * throw.
     */
    private val binding get() = requireNotNull(_binding)

    private val viewModel by activityViewModel<QuaroVikViewModel>()

    private var _binding: FragmentAnimeVideoResultBinding? = null

    private var player: ExoPlayer? = null
    /**
     * Carried from onStop to the next onStart; the defaults start at window 0, position 0 and play
     * on their own once ready.
     */
    private var savedWindowIndex = 0
    private var savedPosition = 0L
    private var playWhenReady = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The superclass inflates the layout given to the constructor, so the binding wraps that
        // view instead of inflating a second one.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            _binding = FragmentAnimeVideoResultBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the destroyed view.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onStart() {
        super.onStart()
        binding.videoView.setControllerAutoShow(false)

        // A fresh player each time, because onStop releases the previous one.
        val newPlayer = ExoPlayer.Builder(requireContext()).build()

        binding.videoView.setPlayer(newPlayer)
        newPlayer.playWhenReady = playWhenReady
        newPlayer.seekTo(savedWindowIndex, savedPosition)

        val listener = ExoPlayerListener()
        newPlayer.addListener(listener)
        player = newPlayer
    }

    override fun onStop() {
        super.onStop()
        player?.let {
            // Read before release, which ends the player's use.
            savedPosition = it.currentPosition
            savedWindowIndex = it.currentWindowIndex
            playWhenReady = it.playWhenReady
        }
        player?.release()
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchAndRepeatOnLifecycleStarted {

            viewModel.uiState.collectLatest { uiState ->

                binding.thumbnail.load(uiState.selected?.path ?: "")

                // The thumbnail shows while a popup is set or no video path exists yet; with
                // selected null the path is "", so it stays visible.
                binding.thumbnail.visible(
                    condition = uiState.popup != null || (uiState.selected?.filePath ?: "").isEmpty()
                )

                val videoPath = uiState.selected?.filePath ?: ""

                if(videoPath.isNotEmpty()) {
                    // Only load the video once; later state updates keep the current playlist
                    if((player?.currentTimeline?.windowCount ?: 0) <= 0) {
                        player?.let { player ->
                            player.setMediaItem(MediaItem.fromUri(videoPath), false)
                        }

                        // Runs only right after a media item was set, so prepare always has
                        // something to load.
                        player?.prepare()
                    }
                }
            }
        }

        // Results come back through uiState, which the collector above handles.
        viewModel.getAnimeVideoIfNeeded()
    }

    inner class ExoPlayerListener: Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            Timber.e(error)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                // Bound to the view lifecycle, so the delayed hide is dropped if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(500L)
                    binding.videoView.hideController()
                }
                // Only ever hidden here, so the background stays gone once playback has started.
                binding.thumbnailBackground.gone()
            } else {
                binding.videoView.showController()
            }
        }
    }

}
