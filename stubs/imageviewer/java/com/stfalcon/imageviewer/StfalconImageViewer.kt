// Stand-in for com.github.stfalcon-studio:StfalconImageViewer (not served here): a full-screen dialog paging through images, with an overlay view.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader

/** Opens at the start position; the caller's loader fills each page; back closes it. */
class StfalconImageViewer<T> private constructor(builder: Builder<T>) {
    private val dialog: Dialog

    init {
        val context = checkNotNull(builder.context) { "StfalconImageViewer needs a context" }
        val images = builder.images
        val start = builder.startPosition.coerceIn(0, (images.size - 1).coerceAtLeast(0))
        val pager = ViewPager2(context).apply {
            adapter = ImagesAdapter(images, builder.imageLoader)
            setCurrentItem(start, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var last = start
                override fun onPageSelected(position: Int) {
                    if (position != last) builder.imageChangeListener?.onImageChange(position)
                    last = position
                }
            })
        }
        val root = FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            addView(pager, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            builder.overlayView?.let { overlay ->
                (overlay.parent as? ViewGroup)?.removeView(overlay)
                addView(overlay, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        }
        dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply { setContentView(root) }
    }

    private fun show() = dialog.show()

    class Builder<T>(internal val context: Context?, images: List<T>?, internal val imageLoader: ImageLoader<T>) {
        internal val images: List<T> = images.orEmpty().toList()
        internal var startPosition = 0
        internal var imageChangeListener: OnImageChangeListener? = null
        internal var overlayView: View? = null
        internal var transitionView: ImageView? = null

        fun withStartPosition(position: Int) = apply { startPosition = position }

        fun withImageChangeListener(listener: OnImageChangeListener?) = apply { imageChangeListener = listener }

        fun withOverlayView(view: View?) = apply { overlayView = view }

        /** Kept only: the dialog opens without a transition animation. */
        fun withTransitionFrom(imageView: ImageView?) = apply { transitionView = imageView }

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).also { it.show() }
    }

    private class ImagesAdapter<T>(private val images: List<T>, private val loader: ImageLoader<T>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = images.size

        /**
         * Each page is a plain ImageView scaled to fit, so unlike the library's viewer there is no
         * pinch-to-zoom on a page and no swipe gesture to dismiss the dialog.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as ImageView
            view.setImageDrawable(null)
            loader.loadImage(view, images[position])
        }
    }
}
