/*
 * Names the suspending callback type that receives an event's payload map.
 */
package com.zenterex.sdk.socket

typealias SocketEventHandler = suspend (Map<String, Any?>) -> Unit
