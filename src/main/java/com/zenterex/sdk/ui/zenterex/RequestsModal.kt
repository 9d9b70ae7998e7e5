/*
 * Builds the requests modal's props from the shared state and renders the modal. Accept and reject
 * both go through respond, which launches respondToRequests in state.scope with the action string
 * "accepted" or "rejected". RequestsModal checks visibility itself and draws nothing when it is
 * hidden.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.methods.requests_methods.RespondToRequestsOptions
import com.zenterex.sdk.methods.requests_methods.respondToRequests
import com.zenterex.sdk.model.Request
import kotlinx.coroutines.launch

internal fun createRequestsModalProps(state: ZenterexGenericState): RequestsModalProps {
    // The options are built inside the coroutine, so the socket, the request list and the room
    // name are read when the coroutine runs, not when the props are built.
    val respond: (Request, String) -> Unit = { request, action ->
        state.scope.launch {
            respondToRequests(
                RespondToRequestsOptions(
                    socket = state.connectivity.socket,
                    request = request,
                    updateRequestList = HostRequestResponseUpdateList(state.requests),
                    requestList = state.requests.list,
                    action = action,
                    roomName = state.room.roomName,
                ),
            )
        }
    }
    // The visibility, filtered list and filter values are captured at build time, so the props
    // must be rebuilt after any state change.
    return RequestsModalProps(
        isVisible = state.modals.isRequestsModalVisible,
        requests = state.requests.filteredList,
        filter = state.requests.filter,
        onFilterChange = RequestFilterChangeFunction(state),
        onAccept = { respond(it, "accepted") },
        onReject = { respond(it, "rejected") },
        onClose = CloseRequestsFunction(state),
    )
}

@Composable
internal fun RequestsModal(props: RequestsModalProps) {
    if (!props.isVisible) return
    ModalFrame(title = "Requests (${props.requests.size})", onClose = props.onClose, scrollable = false) {
        LabeledField(props.filter, "Search requests", props.onFilterChange)
        // An empty list shows a message, and the LazyColumn below is still composed with zero
        // items.
        if (props.requests.isEmpty()) Text("No pending requests")
        val content = RequestItemContent(props.requests, props)
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
            // The key joins id and icon, because one participant can have several pending requests
            // of different types. For example, id "abc" with a mic request and a video request
            // gives "abc-fa-microphone" and "abc-fa-video". LazyColumn keys must be unique.
            // onParticipantRequested replaces any entry with the same id and icon, which keeps
            // them unique.
            items(count = props.requests.size, key = { "${props.requests[it].id}-${props.requests[it].icon}" }) { index -> content(this, index) }
        }
    }
}
