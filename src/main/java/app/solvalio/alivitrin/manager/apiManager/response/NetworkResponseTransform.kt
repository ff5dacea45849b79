/*
 * Helpers for NetworkResponse and its subtypes Success, Failure.Error and Failure.Exception. Each
 * onX callback runs only for its own subtype and returns the same response, so calls like
 * onSuccess { }.onError { } can be chained in any order. The other functions read data, message or
 * status code, and Exception cases report StatusCode.Unknown.
 */
package app.solvalio.alivitrin.manager.apiManager.response

import app.solvalio.alivitrin.data.model.enums.ShowMessageType

suspend inline fun <T> NetworkResponse<T>.onSuccess(onResult: suspend (NetworkResponse.Success<T>) -> Unit): NetworkResponse<T> {
    if (this is NetworkResponse.Success) {
        onResult.invoke(this)
    }
    return this
}

suspend inline fun <T> NetworkResponse<T>.onFailure(onResult: suspend (NetworkResponse.Failure<T>) -> Unit): NetworkResponse<T> {
    if (this is NetworkResponse.Failure) {
        onResult.invoke(this)
    }
    return this
}

suspend inline fun <T> NetworkResponse<T>.onError(onResult: suspend (NetworkResponse.Failure.Error<T>) -> Unit): NetworkResponse<T> {
    if (this is NetworkResponse.Failure.Error) {
        onResult.invoke(this)
    }
    return this
}

suspend inline fun <T> NetworkResponse<T>.onException(onResult: suspend (NetworkResponse.Failure.Exception<T>) -> Unit): NetworkResponse<T> {
    if (this is NetworkResponse.Failure.Exception) {
        onResult.invoke(this)
    }
    return this
}

/**
 * Runs the callback exactly once for any subtype, not just one branch; an Exception has no server
 * status, so it passes StatusCode.Unknown.
 */
suspend inline fun <T> NetworkResponse<T?>.onMessage(onResult: suspend (MessageServer?, StatusCode) -> Unit): NetworkResponse<T?> {
    when (this) {
        is NetworkResponse.Success -> {
            onResult.invoke(this.message, this.statusCode)
        }

        is NetworkResponse.Failure.Error -> {
            onResult.invoke(this.message, this.statusCode)
        }

        is NetworkResponse.Failure.Exception -> {
            onResult.invoke(this.message, StatusCode.Unknown)
        }
    }
    return this
}

/**
 * Error and Exception both give null, so a null result cannot tell a failure from a Success whose
 * data is null.
 */
fun <T> NetworkResponse<T?>.getOrNull(): T? {
    return when (this) {
        is NetworkResponse.Success -> this.data
        is NetworkResponse.Failure.Error -> null
        is NetworkResponse.Failure.Exception -> null
    }
}

fun <T> NetworkResponse<T?>.getOrThrow(): T? {
    // An Error becomes a RuntimeException carrying response.message(), not the MessageServer,
    // while an Exception rethrows its own throwable.
    return when (this) {
        is NetworkResponse.Success -> this.data
        is NetworkResponse.Failure.Error -> throw RuntimeException(this.response.message())
        is NetworkResponse.Failure.Exception -> throw this.exception
    }
}

fun <T> NetworkResponse.Failure<T>.getMessage(): MessageServer? = when (this) {
    is NetworkResponse.Failure.Exception -> this.message
    is NetworkResponse.Failure.Error -> this.message
}

fun <T> NetworkResponse<T?>.getMessage(): MessageServer? = when (this) {
    is NetworkResponse.Success -> message
    is NetworkResponse.Failure -> getMessage()
}

fun <T> NetworkResponse<T?>.safeGetMessage(): MessageServer {
    // A missing message is replaced by a neutral one with ShowMessageType.None and Status.Success,
    // so callers never get null.
    return getMessage() ?: MessageServer(
        type = ShowMessageType.None,
        status = Status.Success
    )
}

fun <T> NetworkResponse<T?>.getStatusCode(): StatusCode {
    return when (this) {
        is NetworkResponse.Success -> statusCode
        is NetworkResponse.Failure.Error -> statusCode
        is NetworkResponse.Failure.Exception -> StatusCode.Unknown
    }
}

fun NetworkResponse<*>.isSuccess(): Boolean = this is NetworkResponse.Success

fun NetworkResponse<*>.isFailure(): Boolean = this is NetworkResponse.Failure

fun NetworkResponse<*>.isError(): Boolean = this is NetworkResponse.Failure.Error

fun NetworkResponse<*>.isException(): Boolean = this is NetworkResponse.Failure.Exception
