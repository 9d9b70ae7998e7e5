/*
 * Abstracts a socket that emits event maps, optionally with an acknowledgement callback receiving
 * a reply map.
 */
package com.zenterex.sdk.model

interface SocketLike {
    fun emitWithAck(event: String, data: Map<String, Any?>, ack: (Map<String, Any?>) -> Unit)
    fun emit(event: String, data: Map<String, Any?>)
    /**
     * Unless overridden, reports connected and no id.
     */
    val isConnected: Boolean
        get() = true
    val id: String?
        get() = null
}
