/*
 * Maps an integer HTTP status to a named constant, falling back to Unknown.
 */
package app.solvalio.alivitrin.manager.apiManager.response

/**
 * HTTP status of a response; codes not listed map to Unknown.
 */
enum class StatusCode(val code: Int) {
    OK(200),
    Created(201),
    Accepted(202),
    NoContent(204),
    ResetContent(205),
    BadRequest(400),
    Unauthorized(401),
    PaymentRequired(402),
    Forbidden(403),
    NotFound(404),
    MethodNotAllowed(405),
    NotAcceptable(406),
    RequestTimeout(408),
    Conflict(409),
    Gone(410),
    PayloadTooLarge(413),
    UnprocessableEntity(422),
    TooManyRequests(429),
    InternalServerError(500),
    NotImplemented(501),
    BadGateway(502),
    ServiceUnavailable(503),
    GatewayTimeout(504),
    Unknown(-1);

    companion object {
        /**
         * Searches the entries in declaration order; 404 gives NotFound, and 302 is not listed, so
         * it gives Unknown.
         */
        fun fromCode(code: Int): StatusCode = entries.firstOrNull { it.code == code } ?: Unknown
    }
}
