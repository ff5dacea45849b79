/*
 * Draws a video trim bar and turns touches on it into range and play-marker changes reported to a
 * delegate. setVideoPath reads the duration at once, then extracts frames on a background thread
 * and hands them to the UI thread with post. left, right and progress are fractions of the whole
 * video, mapped to pixels by xOf. ACTION_DOWN picks one target into pressType, and later moves
 * change and report only that target until the finger lifts.
 */
package app.solvalio.alivitrin.cv

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.concurrent.thread

/**
 * A trim timeline over a video: frames of the video, two handles bounding the kept range and a
 * play marker. [min] and [max] are the range in milliseconds.
 */
class VideoTimelinePlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface VideoTimelineViewDelegate {
        fun onLeftProgressChanged(progress: Float, playTime: Long)
        fun onRightProgressChanged(progress: Float, playTime: Long)
        fun onPlayProgressChanged(progress: Float, playTime: Long)
        fun didStartDragging(pressType: Int)
        fun didStopDragging(pressType: Int)
    }

    var delegate: VideoTimelineViewDelegate? = null

    /** The play marker, a fraction of the whole video. */
    var progress = 0f
        set(value) {
            // Clamped only to the whole video here; just a drag keeps the marker inside
            // left..right.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private var left = 0f
    private var right = 1f
    /**
     * Smallest gap allowed between left and right, as a fraction; at 0 the handles may meet.
     */
    private var minDiff = 0f
    private var duration = 0L
    private var frames = emptyList<Bitmap>()
    /**
     * -1 outside a drag, otherwise 0 left handle, 1 right handle, 2 play marker.
     */
    private var pressType = -1
    /**
     * Handle width in pixels, 12 dp (36 px at density 3), also used as the track's side margin.
     */
    private val handle = 12 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /**
     * Example: left 0.25 of a 60000 ms video gives 15000; while the duration is 0 this stays 0.
     */
    val min: Long get() = (left * duration).toLong()
    val max: Long get() = (right * duration).toLong()

    fun setMinProgressDiff(value: Float) {
        minDiff = value
    }

    /**
     * The fractions are stored as given. If the source cannot be opened, the retriever is released
     * and the old duration and frames stay.
     */
    fun setVideoPath(uri: Uri, left: Float, right: Float) {
        this.left = left
        this.right = right
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
        } catch (e: Exception) {
            retriever.release()
            return
        }
        thread(isDaemon = true) {
            // getFrameAtTime takes microseconds, so an 8000 ms video asks for frame i at i ×
            // 1,000,000 µs. Frames run from 0 to 7/8 of the length. Each is scaled to 96 px wide
            // with its aspect kept (1920×1080 gives 96×54), and coerceAtLeast(1) avoids dividing
            // by zero. Frames that fail are dropped, so the list can be shorter than FRAMES.
            val list = (0 until FRAMES).mapNotNull { i ->
                retriever.getFrameAtTime(duration * 1000 * i / FRAMES, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?.let { Bitmap.createScaledBitmap(it, 96, 96 * it.height / it.width.coerceAtLeast(1), true) }
            }
            retriever.release()
            // frames is assigned only on the UI thread, where onDraw reads it.
            post { frames = list; invalidate() }
        }
        invalidate()
    }

    /**
     * Track spans handle..width-handle. With width 1000 and handle 36, fraction 0.5 gives 36 + 0.5
     * × 928 = 500.
     */
    private fun xOf(fraction: Float) = handle + fraction * (width - 2 * handle)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Inverse of xOf, clamped so a finger past either end still gives 0 or 1.
        val fraction = ((event.x - handle) / (width - 2 * handle)).coerceIn(0f, 1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressType = when {
                    // Left-handle zone is the 2×handle strip left of the left edge, right-handle
                    // zone the strip right of the right edge. The checks run in order, so overlaps
                    // go to the earlier case. Returning false lets this view receive none of the
                    // gesture's later events.
                    event.x in xOf(left) - 2 * handle..xOf(left) -> 0
                    event.x in xOf(right)..xOf(right) + 2 * handle -> 1
                    event.x in xOf(left)..xOf(right) -> 2
                    else -> return false
                }
                // Stops a scrolling parent from taking the gesture mid-drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                delegate?.didStartDragging(pressType)
            }
            MotionEvent.ACTION_MOVE -> when (pressType) {
                0 -> {
                    // Keeps left within 0..right-minDiff: with right 0.8, minDiff 0.1 and the
                    // finger at 0.9, left becomes 0.7.
                    left = fraction.coerceAtMost(right - minDiff).coerceAtLeast(0f)
                    delegate?.onLeftProgressChanged(left, min)
                }
                1 -> {
                    right = fraction.coerceAtLeast(left + minDiff).coerceAtMost(1f)
                    delegate?.onRightProgressChanged(right, max)
                }
                2 -> {
                    // Goes through the setter, so the marker is held inside the kept range.
                    progress = fraction.coerceIn(left, right)
                    delegate?.onPlayProgressChanged(progress, (progress * duration).toLong())
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a gesture that started a drag reports its end.
                if (pressType >= 0) delegate?.didStopDragging(pressType)
                pressType = -1
            }
        }
        // Every handled event redraws, and returning true keeps the rest of the gesture here.
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // Track width is split into FRAMES equal slots, each frame stretched to its slot and the
        // full height.
        val slot = (width - 2 * handle) / FRAMES
        frames.forEachIndexed { i, frame ->
            rect.set(handle + i * slot, 0f, handle + (i + 1) * slot, height.toFloat())
            canvas.drawBitmap(frame, null, rect, null)
        }
        // Semi-transparent black dims the parts outside the kept range.
        paint.color = 0x99000000.toInt()
        canvas.drawRect(handle, 0f, xOf(left), height.toFloat(), paint)
        canvas.drawRect(xOf(right), 0f, width - handle, height.toFloat(), paint)
        paint.color = 0xFFFFC107.toInt()
        canvas.drawRect(xOf(left) - handle, 0f, xOf(left), height.toFloat(), paint)
        canvas.drawRect(xOf(right), 0f, xOf(right) + handle, height.toFloat(), paint)
        // Top and bottom bars a quarter of the handle high join the two handles into a frame.
        canvas.drawRect(xOf(left), 0f, xOf(right), handle / 4, paint)
        canvas.drawRect(xOf(left), height - handle / 4, xOf(right), height.toFloat(), paint)
        paint.color = 0xFFFFFFFF.toInt()
        // The marker is handle/3 wide, centred on the progress position.
        canvas.drawRect(xOf(progress) - handle / 6, 0f, xOf(progress) + handle / 6, height.toFloat(), paint)
    }

    private companion object {
        const val FRAMES = 8
    }
}
