/*
 * Hooks an activity runs around creating its view.
 */
package app.solvalio.alivitrin.base

interface ViewCreatedActivity {

    fun beforeCreateView()
    fun afterCreateView()
}
