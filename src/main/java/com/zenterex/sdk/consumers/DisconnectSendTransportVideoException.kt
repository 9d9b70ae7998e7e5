package com.zenterex.sdk.consumers

/**
 * Exception class for DisconnectSendTransportVideo operations.
 */
class DisconnectSendTransportVideoException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
