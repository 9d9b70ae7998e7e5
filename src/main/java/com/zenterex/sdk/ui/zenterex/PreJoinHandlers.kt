/*
 * Turns pre-join form input, or a map or name given without a form, into a created or joined room
 * and then connects to it. createRoomFor and joinRoomFor return a PreJoinResult either from a
 * local server when shouldUseLocalJoin says so, or from the cloud room service, which cloudResult
 * validates. connectWith copies that result into the room state and calls connectAndValidate. The
 * form handlers validate input, guard against overlapping or repeated submits with the pending
 * flag and, for create, a time-stamped cache, and send failures to the form's error state and the
 * onPreJoinError callback; the no-UI versions raise a "danger" alert instead.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.methods.utils.CreateJoinRoomResponse
import com.zenterex.sdk.methods.utils.CreateJoinRoomResult
import com.zenterex.sdk.methods.utils.CreateZenteRexOptions
import com.zenterex.sdk.methods.utils.CreateZenteRexRoomOptions
import com.zenterex.sdk.methods.utils.JoinZenteRexOptions
import com.zenterex.sdk.methods.utils.JoinZenteRexRoomOptions
import com.zenterex.sdk.socket.ResponseLocalConnectionData
import com.zenterex.sdk.socket.SocketManager
import kotlinx.coroutines.CoroutineScope

/**
 * A repeat create with the same inputs within this many milliseconds, 30 seconds, is ignored once
 * the state is validated.
 */
private const val CREATE_REPEAT_WINDOW_MS = 30_000L

fun readCreateMode(isCreateMode: MutableState<Boolean>): Boolean = isCreateMode.value

internal data class PreJoinResult(
    val roomName: String,
    val member: String,
    val islevel: String,
    val adminPasscode: String,
    val apiUserName: String,
    val apiToken: String,
    val link: String,
)

/**
 * Writes the result into the room before connecting, so connectAndValidate runs with the room
 * state already holding these values.
 */
private fun ZenterexGenericState.connectWith(result: PreJoinResult) {
    /**
     * A blank link keeps whatever link the room already had.
     */
    if (result.link.isNotBlank()) room.updateLink(result.link)
    room.updateRoomName(result.roomName)
    room.updateMember(result.member)
    room.updateIslevel(result.islevel)
    room.updateAdminPasscode(result.adminPasscode)
    room.updateApiUserName(result.apiUserName)
    room.updateApiToken(result.apiToken)
    connectAndValidate(result.roomName, result.member, result.adminPasscode, result.islevel, result.apiUserName, result.apiToken)
}

private fun cloudResult(
    answer: CreateJoinRoomResult,
    member: String,
    islevel: String,
    apiUserName: String,
): PreJoinResult {
    // Fails unless the outer call succeeded, data is a CreateJoinRoomResponse and that response
    // also succeeded; a blank or missing server message falls back to the generic text.
    val data = answer.data as? CreateJoinRoomResponse
    if (!answer.success || data == null || !data.success) {
        throw IllegalStateException(data?.message?.ifBlank { null } ?: "Unable to reach the room service.")
    }
    // A missing secureCode becomes an empty passcode, and the returned secret is used as the API
    // token.
    return PreJoinResult(data.roomName, member, islevel, data.secureCode.orEmpty(), apiUserName, data.secret, data.link)
}

/**
 * Creates a room and returns the values needed to join it as host, always with level "2".
 */
internal suspend fun ZenterexGenericState.createRoomFor(
    name: String,
    duration: Int,
    capacity: Int,
    eventType: String,
): PreJoinResult {
    val link = effectiveLocalLink()
    val apiKey = options.credentials?.apiKey.orEmpty()
    if (shouldUseLocalJoin(link)) {
        // The socket must be ready before createRoom is emitted; if ensureSocketsReady reports
        // failure the create stops with an exception.
        if (!ensureSocketsReady(link, resolveApiUserName(), "", name, apiKey, silent = false)) {
            throw IllegalStateException("Unable to connect to the server.")
        }
        val socket = connectivity.socket ?: throw IllegalStateException("Socket connection is not established.")
        // Two random six-digit numbers are joined, so 123456 and 654321 give the 12-digit
        // "123456654321".
        val secureCode = (100000..999999).random().toString() + (100000..999999).random().toString()
        val answer = socket.emitWithAckAndWait(
            "createRoom",
            mapOf("userName" to name, "duration" to duration, "capacity" to capacity, "eventType" to eventType, "secureCode" to secureCode),
        )
        // A non-map answer becomes an empty map, which then fails the success check.
        val map = (answer as? Map<*, *>)?.let { toStringAnyMap(it) } ?: emptyMap()
        // Success is read loosely through toBooleanLoose; on failure the server's reason is used
        // when present.
        if (!toBooleanLoose(map["success"])) {
            throw IllegalStateException(map["reason"]?.toString() ?: "Unable to create the room.")
        }
        return PreJoinResult(
            map["roomName"]?.toString().orEmpty(), name, "2", map["secureCode"]?.toString() ?: secureCode,
            resolveApiUserName().ifBlank { name }, map["secret"]?.toString().orEmpty(), link,
        )
    }
    val apiUserName = resolveApiUserName()
    val answer = options.createZenteRexRoom(
        CreateZenteRexOptions(
            payload = CreateZenteRexRoomOptions(duration = duration, capacity = capacity, userName = name, eventType = eventType),
            apiUserName = apiUserName,
            apiKey = apiKey,
            localLink = options.localLink,
            cloudRoomsEndpoint = options.cloudRoomsEndpoint,
        ),
    )
    return cloudResult(answer, name, "2", apiUserName)
}

/**
 * Joins as level "1"; on the local path it makes no request and just returns the event ID as the
 * room name, with an empty passcode and token.
 */
internal suspend fun ZenterexGenericState.joinRoomFor(name: String, eventID: String): PreJoinResult {
    val link = effectiveLocalLink()
    if (shouldUseLocalJoin(link)) {
        return PreJoinResult(eventID, name, "1", "", resolveApiUserName().ifBlank { name }, "", link)
    }
    val apiUserName = resolveApiUserName()
    val answer = options.joinZenteRexRoom(
        JoinZenteRexOptions(
            payload = JoinZenteRexRoomOptions(meetingID = eventID, userName = name),
            apiUserName = apiUserName,
            apiKey = options.credentials?.apiKey.orEmpty(),
            localLink = options.localLink,
            cloudRoomsEndpoint = options.cloudRoomsEndpoint,
        ),
    )
    return cloudResult(answer, name, "1", apiUserName)
}

/**
 * Sets the visible error text, then forwards the same message to onPreJoinError if one is set.
 */
private fun reportPreJoinError(options: ZenterexGenericOptions, error: MutableState<String>, message: String) {
    error.value = message
    options.onPreJoinError?.invoke(message)
}

/**
 * Copies the socket's connection status, the local connection data and the socket itself into the
 * form's states; a null socket makes localConnected false.
 */
private fun syncLocal(
    state: ZenterexGenericState,
    localConnected: MutableState<Boolean>,
    localData: MutableState<ResponseLocalConnectionData?>,
    initSocket: MutableState<SocketManager?>,
) {
    localConnected.value = state.connectivity.socket?.isConnected == true
    localData.value = state.localConnectionData
    initSocket.value = state.connectivity.socket
}

suspend fun handleCreateRoom(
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
) {
    val userName = name.value.trim()
    val minutes = duration.value.trim().toIntOrNull()
    val seats = capacity.value.trim().toIntOrNull()
    val type = eventType.value.trim().lowercase()
    // Checks run in order and only the first failure is shown: name "A" with a blank duration
    // reports the name error.
    val problem = when {
        userName.length < 2 -> "Please enter your name (at least 2 characters)."
        minutes == null || minutes <= 0 -> "Please enter a duration in minutes."
        seats == null || seats <= 0 -> "Please enter the room capacity."
        // The type is lowercased before this check, so "Webinar" matches only if eventTypes
        // contains "webinar".
        type !in eventTypes -> "Please choose an event type (${eventTypes.joinToString()})."
        else -> null
    }
    if (problem != null) return reportPreJoinError(options, error, problem)
    // Identical inputs give the same key, such as "Ana|60|10|webinar".
    val key = listOf(userName, minutes, seats, type).joinToString("|")
    val now = System.currentTimeMillis()
    val last = pendingCache[key]
    // Returns silently while a request is pending, or when the same key was submitted under 30
    // seconds ago and the state is already validated.
    if (pending.value || (last != null && now - last < CREATE_REPEAT_WINDOW_MS && state.validated)) return
    // The key is stamped before the request, so a quick second tap during the request is caught by
    // pending, and one after it by the window.
    pendingCache[key] = now
    pending.value = true
    error.value = ""
    try {
        // minutes and seats cannot be null here, because the checks above return for null values.
        val result = state.createRoomFor(userName, minutes!!, seats!!, type)
        if (isLocalCE) syncLocal(state, localConnected, localData, initSocket)
        // The shared parameters get the link before connectWith writes it into the room state.
        parameters.updateLink(result.link)
        state.connectWith(result)
    } catch (failure: Throwable) {
        // A failed create drops its cache entry, so the same inputs can be retried straight away.
        pendingCache.remove(key)
        reportPreJoinError(options, error, failure.message ?: "Unable to create the room.")
    } finally {
        // pending is always cleared, whether the create succeeded or failed.
        pending.value = false
    }
}

/**
 * Same flow as handleCreateRoom without the repeat-window cache; only the pending flag blocks
 * overlapping joins.
 */
suspend fun handleJoinRoom(
    options: ZenterexGenericOptions,
    state: ZenterexGenericState,
    isLocalCE: Boolean,
    pending: MutableState<Boolean>,
    error: MutableState<String>,
    name: MutableState<String>,
    eventID: MutableState<String>,
    localConnected: MutableState<Boolean>,
    localData: MutableState<ResponseLocalConnectionData?>,
    initSocket: MutableState<SocketManager?>,
) {
    val userName = name.value.trim()
    val roomId = eventID.value.trim()
    val problem = when {
        userName.length < 2 -> "Please enter your name (at least 2 characters)."
        roomId.isBlank() -> "Please enter the event ID."
        else -> null
    }
    if (problem != null) return reportPreJoinError(options, error, problem)
    if (pending.value) return
    pending.value = true
    error.value = ""
    try {
        val result = state.joinRoomFor(userName, roomId)
        if (isLocalCE) syncLocal(state, localConnected, localData, initSocket)
        state.connectWith(result)
    } catch (failure: Throwable) {
        reportPreJoinError(options, error, failure.message ?: "Unable to join the room.")
    } finally {
        pending.value = false
    }
}

/**
 * Joins without the form: any failure is raised as a "danger" alert rather than written to an
 * error state.
 */
internal suspend fun ZenterexGenericState.handleJoinRoomNoUI(roomName: String, member: String) {
    try {
        connectWith(joinRoomFor(member, roomName))
    } catch (failure: Throwable) {
        showAlert(failure.message ?: "Unable to join the room.", "danger")
    }
}

/**
 * Reads "userName", or else "name", from the map; duration defaults to 60 and capacity to 10 when
 * missing or not numeric, and the event type defaults to the options' lowercased default, with no
 * check against a list of types.
 */
internal suspend fun ZenterexGenericState.handleCreateRoomNoUI(create: Map<String, Any>) {
    val name = (create["userName"] ?: create["name"])?.toString()?.trim().orEmpty()
    val duration = create["duration"]?.toString()?.toIntOrNull() ?: 60
    val capacity = create["capacity"]?.toString()?.toIntOrNull() ?: 10
    val eventType = create["eventType"]?.toString()?.lowercase() ?: options.defaultEventType.name.lowercase()
    if (name.isBlank()) {
        showAlert("Please provide a user name to create a room.", "danger")
        return
    }
    try {
        connectWith(createRoomFor(name, duration, capacity, eventType))
    } catch (failure: Throwable) {
        showAlert(failure.message ?: "Unable to create the room.", "danger")
    }
}
