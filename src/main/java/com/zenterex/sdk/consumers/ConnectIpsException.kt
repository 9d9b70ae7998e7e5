/*
 * Exception carrying a message and an optional underlying cause, which defaults to null.
 */
package com.zenterex.sdk.consumers

class ConnectIpsException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
