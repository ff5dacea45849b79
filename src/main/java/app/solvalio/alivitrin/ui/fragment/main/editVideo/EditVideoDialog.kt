/*
 * Lets the user preview a video, choose a trimmed range and a quality step, then transcode that
 * range into a new MP4 in the cache. A main-thread runnable polls the player every 400 ms and
 * moves the timeline marker. When playback passes the range end, it seeks back to the range start.
 * Moving a handle on the timeline seeks the player and restarts the poll, and starting a drag
 * halts it. Apply stops playback, runs the transcoder and dismisses the dialog when it completes
 * successfully or fails.
 */
package app.solvalio.alivitrin.ui.fragment.main.editVideo

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.util.EventLogger
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BaseDialogFragment
import app.solvalio.alivitrin.cv.VideoTimelinePlayView
import app.solvalio.alivitrin.databinding.DialogEditVideoBinding
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.toast
import app.king.mylibrary.ktx.visible
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.source.ClipDataSource
import com.otaliastudios.transcoder.source.UriDataSource
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject

class EditVideoDialog(
    private val uri: Uri = Uri.EMPTY
) : BaseDialogFragment<DialogEditVideoBinding>() {

    private val viewModel by inject<EditVideoViewModel>()
    private var player: ExoPlayer? = null

    /**
     * Runs the polling runnable on the main thread, where it reads the player and writes to views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * While true, the runnable stops reposting itself; a drag start sets it and
     * updateProgressVideo clears it.
     */
    private var isDragProgress = false
    /**
     * Receives the transcoded file only when it is under the size limit checked in
     * onTranscodeCompleted.
     */
    var onEditSuccessListener: ((File) -> Unit)? = null



    init {
        setTheme(R.style.FullScreenDialog)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogEditVideoBinding {
        return DialogEditVideoBinding::inflate
    }

    override fun setup() {
        setupPlayer()
        setupVideoTimeLine()


        // Quality steps run from 0 to 3 and start at the top step, which editVideo maps to 0.98.
        binding.sliderQuality.valueTo = 3F
        binding.sliderQuality.value = binding.sliderQuality.valueTo


        binding.btnApply.setOnSafeClickListener {
            binding.lockLayout.visible()
            editVideo()
        }

    }

    private fun editVideo() {
        // Trim bounds are the timeline's min and max multiplied by 1000 and pulled inward by 1000
        // at each end, e.g. min 2000 and max 10000 give 2,001,000 and 9,999,000.
        val dataSources = ClipDataSource(
            UriDataSource(requireContext(), uri),
            (binding.videoSeekbar.min * 1000 + 1000),
            (binding.videoSeekbar.max * 1000 - 1000),
        )
        val dir = File(requireContext().cacheDir.path + "/VIDEO")
        if (dir.exists().not()) dir.mkdirs()
        // A random UUID name keeps each run from overwriting an earlier output.
        val output = dir.path + "/" + UUID.randomUUID().toString() + ".mp4"
        // Steps 0, 1 and 2 give 0.4, 0.6 and 0.8; any other value, including the default 3, gives
        // 0.98.
        val fraction = if (binding.sliderQuality.value == 0f) 0.4f
        else if (binding.sliderQuality.value == 1f) 0.6f
        else if (binding.sliderQuality.value == 2f) 0.8f
        else .98F
        val videoStrategy = DefaultVideoStrategy.fraction(fraction).build()
        // Halts the poll and playback first, so the runnable stops seeking and redrawing the
        // timeline while the transcoder runs.
        handler.removeCallbacks(runnable)
        binding.playerView.player = null
        player?.stop()
        lifecycleScope.launch {
            Transcoder.into(output)
                .setVideoTrackStrategy(videoStrategy)
                .addDataSource(dataSources)
                .setListener(object : TranscoderListener {
                    override fun onTranscodeProgress(progress: Double) {
                        // Progress arrives between 0 and 1, so 0.456 shows as 46%.
                        val percent = (progress * 100).roundToInt()
                        binding.tvProgress.text = "$percent%"
                    }

                    override fun onTranscodeCompleted(successCode: Int) {
                        // 0 means the video was transcoded
                        if (successCode == 0) {
                            val outputFile = File(output)
                            // The limit is 35,000,000 bytes; a larger file is not passed on, a
                            // long toast is shown and the dialog still closes.
                            if (outputFile.length() < 1000 * 35000) {
                                onEditSuccessListener?.invoke(outputFile)
                                safeDismiss()
                            } else {
                                toast("حجم ویدیو بیشتر از 35 مگابایت نباید باشه", Toast.LENGTH_LONG)
                                safeDismiss()
                            }

                        }
                    }

                    override fun onTranscodeCanceled() {
                        Log.e("EditVideoDialog", "onTranscodeCanceled")
                    }

                    // Logs the error, shows a toast and closes the dialog without calling the
                    // listener.
                    override fun onTranscodeFailed(exception: Throwable) {
                        Log.e("EditVideoDialog", exception.toString())
                        toast("مشکلی پیش امده")
                        safeDismiss()
                    }

                }).transcode()
        }
    }

    private fun setupPlayer() {

        val player = ExoPlayer.Builder(requireContext()).build()
        binding.playerView.setPlayer(player)
        val mediaItem = MediaItem.fromUri(uri)
        player.apply {
            setMediaItem(mediaItem)
            prepare()
            play()
        }
        player.addAnalyticsListener(EventLogger())
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Each time playback becomes ready the poll restarts, with removeCallbacks first
                // so only one copy stays queued.
                if (playbackState == Player.STATE_READY) {
                    handler.removeCallbacks(runnable)
                    handler.post(runnable)
                }
                // Seeking to 0 and playing again loops the preview.
                if (playbackState == Player.STATE_ENDED) {
                    player.seekTo(0)
                    player.play()
                }
            }
        })
        this@EditVideoDialog.player = player
    }

    private fun setupVideoTimeLine() {
        // Keeps the two handles at least 0.1 of the timeline apart.
        binding.videoSeekbar.setMinProgressDiff(0.1f)
        binding.videoSeekbar.delegate = object : VideoTimelinePlayView.VideoTimelineViewDelegate {
            override fun onLeftProgressChanged(progress: Float, playTime: Long) {
                binding.videoSeekbar.progress = progress
                updateProgressVideo(playTime)
            }

            override fun onRightProgressChanged(progress: Float, playTime: Long) {
                binding.videoSeekbar.progress = progress
                updateProgressVideo(playTime)
            }

            override fun onPlayProgressChanged(progress: Float, playTime: Long) {
                updateProgressVideo(playTime)
            }

            // Stops the poll so it cannot overwrite the marker during a drag.
            override fun didStartDragging(pressType: Int) {
                isDragProgress = true
                handler.removeCallbacks(runnable)
            }

            override fun didStopDragging(pressType: Int) {
            }
        }
        binding.videoSeekbar.setVideoPath(uri, 0F, 1F)
    }

    /**
     * Used by every delegate callback: it seeks, clears the drag flag and restarts the poll,
     * removing any pending copy first.
     */
    private fun updateProgressVideo(playTime: Long) {
        player?.seekTo(playTime)
        isDragProgress = false
        handler.removeCallbacks(runnable)
        handler.post(runnable)
    }

    private val runnable = object : Runnable {
        override fun run() {
            val current = (player?.currentPosition?.toInt() ?: 0)
            val duration = player?.duration?.toInt() ?: 0
            val start = current.toFloat()
            // Jumps back to the range start once the position passes the range end, which keeps
            // the preview looping inside the selection.
            if (!isNullView() && start > binding.videoSeekbar.max) {
                player?.seekTo(binding.videoSeekbar.min)
            }
            // The marker is position over duration, e.g. 3000 of 12000 gives 0.25.
            val progress = start / duration
            binding.videoSeekbar.progress = progress
            if (!isDragProgress) {
                Log.e("EditVideoDialog", "runnable $current")
                handler.postDelayed(this, 400)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroyView() {
        // Removing the callbacks before release keeps a queued run from reading a released player.
        handler.removeCallbacks(runnable)
        player?.release()
        super.onDestroyView()
    }

}
