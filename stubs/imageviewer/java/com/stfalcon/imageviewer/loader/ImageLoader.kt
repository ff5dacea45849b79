// Stand-in for com.github.stfalcon-studio:StfalconImageViewer (not served here): the caller's callback that loads one image into a view.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
