/*
 * Plays a result video in a Media3 ExoPlayer and shows a cover image until a video URL is
 * available. The player lives only from onStart to onStop. onStop saves the item index, position
 * and play-when-ready flag into fields, and the next onStart seeks a fresh player back to them.
 * The state collector started in onViewCreated sets the media item and prepares the player once a
 * URL arrives. The load itself is requested right after that collector is launched. A listener
 * hides the controls and overlay once playback starts and shows the controls when it stops.
 */
package app.remove.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil.load
import databinding.PlayerBinding
import extensions.launchWithViewLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import timber.log.Timber

class AnimeVideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: PlayerBinding? = null
    private val viewModel by viewModel<AnimeVideoViewModel>()

    /**
     * Null between onStop and the next onStart, so every use goes through a safe call.
     */
    private var player: ExoPlayer? = null
    /**
     * These three fields carry playback state across a stop/start cycle, so the new player resumes
     * at the same item, position and play state.
     */
    private var windowIndex = DEFAULT_INDEX
    private var contentPosition = 0L
    private var playWhenReady = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from the constructor's layout id, so the view is only bound here, not
        // inflated again.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            binding = PlayerBinding.bind(view)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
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
        requireBinding().apply {
            playerView.setControllerAutoShow(false)
            // A new player is built on each start because onStop releases the previous one.
            val exoPlayer = ExoPlayer.Builder(requireContext())
                .build()
            playerView.player = exoPlayer
            exoPlayer.playWhenReady = playWhenReady
            // The seek happens before any media item is set, and the false reset flag below keeps
            // this position.
            exoPlayer.seekTo(windowIndex, contentPosition)
            exoPlayer.addListener(PlayerListener())
            player = exoPlayer
        }
    }

    override fun onStop() {
        super.onStop()
        player?.let { videoPlayer ->
            contentPosition = videoPlayer.currentPosition
            windowIndex = videoPlayer.currentMediaItemIndex
            playWhenReady = videoPlayer.playWhenReady
            videoPlayer.release()
        }
        // Clearing the reference makes onPause and onResume do nothing until the next onStart.
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchWithViewLifecycle {
            viewModel.state.collectLatest { state ->
                requireBinding().run {
                    coverImage.load(state.image?.url.orEmpty())
                    // Example: a finished load with an empty URL still shows the cover.
                    coverImage.isVisible = state.isLoading() || state.videoUrl().isEmpty()
                    val videoPath = state.videoUrl()
                    // Only load the video once; an already filled timeline is kept
                    if (videoPath.isNotEmpty() && player?.currentTimeline?.windowCount ?: 0 <= 0) {
                        player?.apply {
                            val mediaItem = MediaItem.fromUri(videoPath)
                            // The position onStart sought is kept.
                            setMediaItem(mediaItem, false)
                        }
                        player?.prepare()
                    }
                }
            }
        }
        // Called after the collector is launched, so the emitted states reach it.
        viewModel.loadResult()
    }

    inner class PlayerListener : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            Timber.e(error)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            when (isPlaying) {
                true -> {
                    // Work in this block is held back while the view is not resumed, and the
                    // controls are hidden 500 ms after playback starts.
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        delay(500)
                        requireBinding().playerView.hideController()
                    }
                    // The overlay is only hidden here and is never shown again by this class.
                    requireBinding().overLayView.isVisible = false
                }
                else -> {
                    requireBinding().playerView.showController()
                }
            }
        }
    }

    private fun requireBinding(): PlayerBinding {
        // Throws IllegalArgumentException when the view is gone.
        return requireNotNull(binding)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
