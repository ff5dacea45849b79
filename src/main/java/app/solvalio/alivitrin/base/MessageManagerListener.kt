/*
 * Hook for registering message observers each time the fragment starts.
 */
package app.solvalio.alivitrin.base

interface MessageManagerListener {
    fun initObserverMessageManager()
}
