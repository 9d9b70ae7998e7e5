/*
 * Declares the exception type for socket failures, with an optional cause.
 */
package com.zenterex.sdk.socket

class SocketException(message: String, cause: Throwable? = null) : Exception(message, cause)
