/*
 * Enumerates the possible connection states.
 */
package com.zenterex.sdk.model

/**
 * Possible connection states.
 */
enum class ConnectionState {
    NEW,
    CONNECTING,
    CONNECTED,
    FAILED,
    DISCONNECTED,
    CLOSED;

    /**
     * Lowercases the constant name, so CONNECTED prints as connected.
     */
    override fun toString(): String = name.lowercase()
}
