/*
 * Hooks called after view inflation and after setup.
 */
package app.solvalio.alivitrin.base

interface FragmentCreateView {

    fun beforeCreateView()
    fun initObserveViewModel()
}
