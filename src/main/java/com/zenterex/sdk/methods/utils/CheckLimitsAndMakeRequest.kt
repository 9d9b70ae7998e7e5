/*
 * Checks the connection details, applies a per-user rate limit and connects a socket, returning it
 * as a Result. Validation runs only when validate is set and reports the first problem found,
 * while the rate limit applies either way. A successful connection is stored through updateSocket
 * before it is returned.
 */
package com.zenterex.sdk.methods.utils

import com.zenterex.sdk.socket.SocketManager

internal const val TOO_MANY_REQUESTS_MESSAGE = "Too many requests. Please wait a minute and try again."

suspend fun checkLimitsAndMakeRequest(options: CheckLimitsAndMakeRequestOptions): Result<SocketManager> {
    val parameters = options.parameters
    val userName = options.userName
    if (options.validate) {
        // Order matters: blank fields are reported before character checks, and the link is
        // checked last.
        val problem = when {
            options.apiUserName.isBlank() -> "Please provide an API username."
            options.apiToken.isBlank() -> "Please provide an API token."
            userName.isBlank() -> "Please provide a user name."
            !validateAlphanumeric(ValidateAlphanumericOptions(options.apiUserName)) ->
                "The API user name may contain only letters and digits."
            !validateAlphanumeric(ValidateAlphanumericOptions(userName)) ->
                "The user name may contain only letters and digits."
            options.link.isBlank() -> "No server link to connect to."
            else -> null
        }
        if (problem != null) return Result.failure(IllegalArgumentException(problem))
    }

    if (!CheckLimitsRateLimiter.allow(userName)) {
        return Result.failure(IllegalStateException(TOO_MANY_REQUESTS_MESSAGE))
    }

    // A null socket and a thrown exception both become failures that name the link.
    return try {
        val socket = parameters.connectSocket(options.apiUserName, options.apiToken, options.link, userName)
            ?: return Result.failure(IllegalStateException("Could not connect to ${options.link}."))
        parameters.updateSocket(socket)
        Result.success(socket)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(IllegalStateException("Could not connect to ${options.link}: ${e.message}", e))
    }
}
