/*
 * Builds a Material snackbar on the given view from a status, an optional title and a text. The
 * builder only records settings. build() joins title and text into one message, picks a fixed
 * background colour for the status, makes the text white and, unless turned off, adds a white ✕
 * action that dismisses the snackbar. Defaults are the error look, a long duration and the close
 * action.
 */
package app.solvalio.alivitrin.util

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.solvalio.alivitrin.manager.apiManager.response.Status
import com.google.android.material.snackbar.Snackbar

/**
 * Builds a snackbar coloured by the message status, with the title before the text and an
 * optional close action.
 */
class SimpleSnackBar private constructor() {

    class Builder(
        context: Context,
        private val view: View,
        layoutInflater: LayoutInflater
    ) {
        private var type: Status = Status.Error
        private var text: String? = null
        private var title: String? = null
        private var isClose: Boolean = true
        private var length: Int = Snackbar.LENGTH_LONG

        fun type(type: Status) = apply { this.type = type }
        fun text(text: String?) = apply { this.text = text }
        fun title(title: String?) = apply { this.title = title }
        /**
         * A null argument counts as false, so it removes the close action even though the default
         * keeps it.
         */
        fun setVisibilityIconClose(isClose: Boolean?) = apply { this.isClose = isClose ?: false }
        fun length(length: Int) = apply { this.length = length }

        fun build(): Snackbar {
            // A null or blank title and a null text are dropped before joining. Title "Saved" with
            // text "Done" gives "Saved\nDone", while title " " with a null text gives an empty
            // message.
            val message = listOfNotNull(title?.takeIf { it.isNotBlank() }, text).joinToString("\n")
            val snackbar = Snackbar.make(view, message, length)
            snackbar.setBackgroundTint(
                when (type) {
                    Status.Success -> Color.rgb(46, 125, 50)
                    Status.Error -> Color.rgb(198, 40, 40)
                    Status.Warning -> Color.rgb(239, 108, 0)
                    Status.Info -> Color.rgb(21, 101, 192)
                    Status.Unknown -> Color.rgb(66, 66, 66)
                }
            )
            snackbar.setTextColor(Color.WHITE)
            if (isClose) {
                snackbar.setActionTextColor(Color.WHITE)
                snackbar.setAction("✕") { snackbar.dismiss() }
            }
            return snackbar
        }
    }
}
