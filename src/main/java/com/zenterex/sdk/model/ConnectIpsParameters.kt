/*
 * Extends the stream-reorder parameters with mutable socket and IP lists, callbacks that replace
 * those lists, and suspend hooks for reordering streams and connecting IPs.
 */
package com.zenterex.sdk.model

import com.zenterex.sdk.consumers.ReorderStreamsOptions
import com.zenterex.sdk.consumers.ReorderStreamsParameters

interface ConnectIpsParameters : ReorderStreamsParameters {
    val consumeSockets: MutableList<Map<String, Any?>>
    val roomRecvIps: MutableList<String>
    val updateRoomRecvIps: (List<String>) -> Unit
    val updateConsumeSockets: (List<Map<String, Any?>>) -> Unit
    val reorderStreams: suspend (ReorderStreamsOptions) -> Unit
    /**
     * The result pair holds socket maps first and IP strings second.
     */
    val connectIps: suspend (ConnectIpsOptions) -> Pair<List<Map<String, Any?>>, List<String>>
}
