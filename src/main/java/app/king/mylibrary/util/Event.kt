package app.king.mylibrary.util

import androidx.lifecycle.Observer

/**
 * Wraps a LiveData value that should be consumed once, such as a navigation or a message, so an
 * observer that subscribes again (after a configuration change, for example) does not replay it.
 */
class Event<out T>(private val value: T) {

    var hasBeenHandled = false
        private set

    /**
     * The content on the first call and null afterwards.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            value
        }

    /**
     * The content, whether or not it has been handled.
     */
    fun peekContent(): T = value
}

/**
 * Observer of [Event]s that passes each content to [onEventUnhandledContent] only the first time
 * it is seen. A null content is marked handled and skipped, so for an Event<X?> the block still
 * gets a non-null X.
 */
class EventObserver<T : Any>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T?>> {
    override fun onChanged(value: Event<T?>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
