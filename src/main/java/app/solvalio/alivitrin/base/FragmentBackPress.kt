package app.solvalio.alivitrin.base

interface FragmentBackPress {
    /**
     * @return if true, can pop the navigation when back click
     */
    fun onBackPressed(): Boolean
    fun popBackStack()
}
