/*
 * Wraps an OkHttp response in an IOException whose default message names status 401.
 */
package app.solvalio.alivitrin.manager.apiManager.response.exception

import okhttp3.Response
import java.io.IOException

class UnauthorizedException(
    val response: Response,
    override val message: String = "UnauthorizedException Server 401",
    ) : IOException(message)
