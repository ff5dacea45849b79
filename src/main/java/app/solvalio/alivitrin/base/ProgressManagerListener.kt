/*
 * Hook for registering progress observers once the view is created.
 */
package app.solvalio.alivitrin.base

interface ProgressManagerListener {
    fun initObserverProgressManager()
}
