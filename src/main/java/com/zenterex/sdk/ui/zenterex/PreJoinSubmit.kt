/*
 * Sends a pre-join form submission to one of two handlers, chosen by the create-mode flag, which
 * is read once per call. Both branches get the shared pending, error, name and local-connection
 * state holders, so their results are written back through those MutableState objects instead of
 * being returned. Only the create branch gets the event-type list, duration, capacity, parameters,
 * pending cache and scope. Only the join branch gets eventID.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.socket.ResponseLocalConnectionData
import com.zenterex.sdk.socket.SocketManager

import kotlinx.coroutines.CoroutineScope

// Creates a room in create mode, otherwise joins the given event.
internal suspend fun submitPreJoin(
    isCreateMode: MutableState<Boolean>,
    options: ZenterexGenericOptions,
    eventTypes: List<String>,
    state: ZenterexGenericState,
    isLocalCE: Boolean,
    parameters: ZenterexParameters,
    pending: MutableState<Boolean>,
    error: MutableState<String>,
    name: MutableState<String>,
    duration: MutableState<String>,
    capacity: MutableState<String>,
    eventType: MutableState<String>,
    localConnected: MutableState<Boolean>,
    localData: MutableState<ResponseLocalConnectionData?>,
    initSocket: MutableState<SocketManager?>,
    pendingCache: SnapshotStateMap<String, Long>,
    scope: CoroutineScope,
    eventID: MutableState<String>,
) {
    // readCreateMode decides the branch, and isCreateMode itself is not passed on to either
    // handler.
    if (readCreateMode(isCreateMode)) {
        handleCreateRoom(
            options = options,
            eventTypes = eventTypes,
            state = state,
            isLocalCE = isLocalCE,
            parameters = parameters,
            pending = pending,
            error = error,
            name = name,
            duration = duration,
            capacity = capacity,
            eventType = eventType,
            localConnected = localConnected,
            localData = localData,
            initSocket = initSocket,
            pendingCache = pendingCache,
            scope = scope
        )
    } else {
        // The join path does not receive eventTypes, parameters, duration, capacity, eventType,
        // pendingCache or scope, so those values have no effect on a join.
        handleJoinRoom(
            options = options,
            state = state,
            isLocalCE = isLocalCE,
            pending = pending,
            error = error,
            name = name,
            eventID = eventID,
            localConnected = localConnected,
            localData = localData,
            initSocket = initSocket
        )
    }
}
