package com.zenterex.sdk.socket

/** A failure of the socket layer: connecting, emitting, acknowledging or handling an event. */
class SocketException(message: String, cause: Throwable? = null) : Exception(message, cause)
