/*
 * One show or hide state recorded for a request, with its creation time.
 */
package app.solvalio.alivitrin.manager

import app.solvalio.alivitrin.manager.apiManager.ApiConfig

internal data class Progress(
    val isShow: Boolean,
    val apiConfig: ApiConfig,
    val time: Long = System.currentTimeMillis()
)
