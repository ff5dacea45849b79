/*
 * Receives each show or hide change, with the request's configuration.
 */
package app.solvalio.alivitrin.manager

import app.solvalio.alivitrin.manager.apiManager.ApiConfig

interface ProgressListener {
    fun onProgress(isShow: Boolean, apiConfig: ApiConfig)
}
