// Stand-in for com.github.stfalcon-studio:StfalconImageViewer (not served here): told the position of each image paged to.
package com.stfalcon.imageviewer.listeners

fun interface OnImageChangeListener {
    fun onImageChange(position: Int)
}
