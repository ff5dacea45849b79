/*
 * Plays one video full screen from the mediaUrl navigation argument, with a button that toggles
 * mute. setup first prepares the window, allowing any rotation and hiding the status bar, and then
 * builds an ExoPlayer that streams the URL as a progressive source. The player belongs to the
 * current view: it is created in setup and released in onDestroyView, which also restores portrait
 * orientation and the status bar. isMute is a fragment field, so it outlives the view, while
 * onPause only halts playback.
 */
package app.solvalio.alivitrin.ui.fragment.main.videoPlayer

import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.util.EventLogger
import androidx.navigation.fragment.navArgs
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentVideoPlayerBinding
import app.king.mylibrary.ktx.setOnSafeClickListener

class VideoPlayerFragment : BottomNavigationFragment<FragmentVideoPlayerBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoPlayerBinding
        get() = FragmentVideoPlayerBinding::inflate
    private val args:VideoPlayerFragmentArgs by navArgs()

    private var player: ExoPlayer?=null

    private var isMute=false

    override fun setup() {
        setupWindow()
        setupPlayer()
        // The toggle reads the flag as it was before the click. When muted, it restores volume 1
        // and the volume icon; otherwise it sets volume 0 and the mute icon. Then it flips the
        // flag.
        binding.btnSound.setOnSafeClickListener {
            when(isMute){
                true->{
                    player?.volume=1f
                    binding.btnSound.setImageResource(R.drawable.ic_volume)
                }
                false->{
                    player?.volume=0f
                    binding.btnSound.setImageResource(R.drawable.ic_volume_mute)
                }
            }
            isMute=!isMute
        }
    }

    private fun setupWindow(){
        // Lets the video rotate with the device in every direction; onDestroyView puts the
        // activity back to portrait.
        requireActivity().requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        val view=  binding.root.rootView
        val controller=WindowCompat.getInsetsController(requireActivity().window,view)
        controller.systemBarsBehavior=WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hides the status bar again on every insets pass, for example after a rotation or a swipe
        // has shown it. onDestroyView removes the listener and shows the status bar again.
        view.setOnApplyWindowInsetsListener { v, insets ->
            controller.hide(WindowInsetsCompat.Type.statusBars())
            v.onApplyWindowInsets(insets)
        }
    }

    @OptIn(UnstableApi::class)
    private fun setupPlayer(){
        player = ExoPlayer.Builder(requireContext())
            .build()
        // A new player starts at full volume, so a mute kept from the previous view is applied.
        if (isMute) {
            player?.volume = 0f
            binding.btnSound.setImageResource(R.drawable.ic_volume_mute)
        }
        binding.playerView.player = player
        // This factory loads the URI over HTTP, so mediaUrl has to be an http or https address.
        val dataSourceFactory = DefaultHttpDataSource.Factory()

        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(args.mediaUrl)))

        player?.setMediaSource(mediaSource)
        // prepare starts buffering and play sets playWhenReady, so playback begins as soon as
        // enough data is buffered.
        player?.prepare()
        player?.play()
        player?.addAnalyticsListener(EventLogger())

    }


    override fun onPause() {
        super.onPause()
        // Stops playback but keeps the player and its buffer; only onDestroyView releases it.
        player?.playWhenReady=false
    }

    override fun onDestroyView() {
        player?.release()
        // Clearing the reference turns later player?. calls into no-ops and lets setupPlayer build
        // a fresh player for the next view.
        player=null
        activity?.requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Removes the insets listener from the decor view, so insets passes stop hiding the status
        // bar before it is shown again.
        requireActivity().window.decorView.setOnApplyWindowInsetsListener(null)
        WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView).show(WindowInsetsCompat.Type.statusBars())
        super.onDestroyView()
    }

}
