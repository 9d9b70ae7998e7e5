/*
 * Bundles one request, its action and room, the current request list with its updater, and an
 * optional socket.
 */
package com.zenterex.sdk.methods.requests_methods

import com.zenterex.sdk.model.Request
import com.zenterex.sdk.socket.SocketManager

data class RespondToRequestsOptions(
    val socket: SocketManager? = null,
    val request: Request,
    val updateRequestList: (List<Request>) -> Unit,
    val requestList: List<Request>,
    val action: String,
    val roomName: String,
)
