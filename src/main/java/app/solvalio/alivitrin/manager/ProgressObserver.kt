/*
 * Pairs a tag listener with the hash code used to remove it.
 */
package app.solvalio.alivitrin.manager

internal data class ProgressObserver(
    val hashCode: Int,
    val progress: ProgressListener
)
