/*
 * Connection and join helpers for the session state. They choose the credentials and the target
 * link, and open the main socket, reusing it while it is connected. They join either through a
 * local server's joinRoom event or through the configured join client. They also prepare the
 * WebRTC device from the room's RTP capabilities. A non-blank link that does not contain
 * CLOUD_HOST counts as local.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.utils.CreateResponseJoinRoomOptions
import com.zenterex.sdk.methods.utils.createResponseJoinRoom
import com.zenterex.sdk.producer_client.JoinRoomClientOptions
import com.zenterex.sdk.socket.ResponseJoinRoom
import com.zenterex.sdk.socket.ResponseLocalConnectionData
import com.zenterex.sdk.socket.ResponseLocalJoinRoom
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.socket.createSocketManager
import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.WebRtcFactory
import com.zenterex.sdk.webrtc.applyCurrentPlatformHeaderExtensionPolicy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

private const val CLOUD_HOST = "zenterex.com"
/**
 * Ten minutes (10 × 60,000 ms): how long a local joinRoom waits for its ack.
 */
private const val WAITING_ROOM_JOIN_TIMEOUT_MS = 10 * 60_000L

/**
 * Returns the trimmed, non-blank apiUserName from the options credentials; otherwise the one the
 * server sent on connection; otherwise empty.
 */
fun ZenterexGenericState.resolveApiUserName(): String =
    options.credentials?.apiUserName?.trim()?.ifBlank { null }
        ?: localConnectionData?.apiUserName?.trim().orEmpty()

fun ZenterexGenericState.effectiveLocalLink(): String =
    options.localLink.trim().ifBlank { parameters.link.trim() }

/**
 * Joins all inputs with "|"; for example, room r1, member ann, level 1 and four blanks give
 * "r1|ann|1||||".
 */
fun ZenterexGenericState.buildJoinRequestSignature(
    roomName: String,
    member: String,
    islevel: String,
    adminPasscode: String,
    requestedLink: String,
    apiUserName: String,
    credentialFingerprint: String,
): String = listOf(roomName, member, islevel, adminPasscode, requestedLink, apiUserName, credentialFingerprint)
    .joinToString("|")

/**
 * A blank link is never local, and a link that contains CLOUD_HOST in any letter case counts as
 * cloud.
 */
fun ZenterexGenericState.shouldUseLocalJoin(link: String): Boolean =
    link.isNotBlank() && !link.contains(CLOUD_HOST, ignoreCase = true)

/**
 * Returns the trimmed token, otherwise the trimmed key, or null when both are blank.
 */
fun ZenterexGenericState.resolveCloudSecret(apiToken: String, apiKey: String): String? =
    apiToken.trim().ifBlank { apiKey.trim() }.ifBlank { null }

/**
 * Each call adds one nesting level and cancels any prefetch in progress; resume only lowers the
 * counter and does not restart a prefetch.
 */
fun ZenterexGenericState.suspendSocketPrefetching() {
    prefetchSuspended++
    prefetchJob?.cancel()
    prefetchJob = null
}

fun ZenterexGenericState.resumeSocketPrefetching() {
    if (prefetchSuspended > 0) prefetchSuspended--
}

private fun ZenterexGenericState.cloudSocketUrl(): String {
    val endpoint = options.cloudRoomsEndpoint
    val schemeEnd = endpoint.indexOf("://")
    if (schemeEnd < 0) return endpoint
    val pathStart = endpoint.indexOf('/', schemeEnd + 3)
    return if (pathStart < 0) endpoint else endpoint.substring(0, pathStart)
}

suspend fun ZenterexGenericState.ensureSocketsReady(
    link: String,
    apiUserName: String,
    apiToken: String,
    member: String,
    apiKey: String,
    silent: Boolean,
): Boolean {
    // Returns true at once while the existing socket is connected. Otherwise it opens a new socket
    // to the link, or to the cloud URL when the link is blank.
    val existing = connectivity.socket
    if (existing != null && existing.isConnected) return true
    val url = link.ifBlank { cloudSocketUrl() }
    val socket = createSocketManager()
    val announced = CompletableDeferred<Unit>()
    // Registered before connecting, so the server's announcement is not missed; it stores the
    // local connection data.
    socket.on("connection-success") { data ->
        localConnectionData = ResponseLocalConnectionData.fromMap(data)
        announced.complete(Unit)
    }
    val auth = buildMap {
        if (apiUserName.isNotBlank()) put("apiUserName", apiUserName)
        // The token takes priority over the key, and blank values are left out of the auth map.
        val key = apiToken.ifBlank { apiKey }
        if (key.isNotBlank()) put("apiKey", key)
        if (member.isNotBlank()) put("member", member)
    }
    val result = socket.connect(url, auth = auth)
    // On failure the new socket is closed and false is returned, with an alert unless silent.
    if (result.isFailure) {
        socket.disconnect()
        Logger.e("ZenterexGenericState", "socket connect to $url failed: ${result.exceptionOrNull()?.message}")
        if (!silent) showAlert("Unable to connect to the server. Please try again.", "danger")
        return false
    }
    // For local links, waits up to 1500 ms for connection-success; on timeout it goes on without
    // the announced data.
    if (shouldUseLocalJoin(link)) withTimeoutOrNull(1500) { announced.await() }
    connectivity.updateSocket(socket)
    return true
}

suspend fun ZenterexGenericState.performLocalJoin(
    socket: SocketManager,
    roomName: String,
    islevel: String,
    member: String,
    adminPasscode: String,
    apiUserName: String,
): Pair<ResponseJoinRoom, ResponseLocalJoinRoom> {
    // Emits joinRoom and waits up to WAITING_ROOM_JOIN_TIMEOUT_MS for the ack; an answer that is
    // not a map is treated as empty.
    val answer = socket.emitWithAckAndWait(
        "joinRoom",
        mapOf(
            "roomName" to roomName,
            "islevel" to islevel,
            "member" to member,
            "sec" to adminPasscode,
            "apiUserName" to apiUserName,
        ),
        WAITING_ROOM_JOIN_TIMEOUT_MS,
    )
    val map = (answer as? Map<*, *>)?.let { toStringAnyMap(it) } ?: emptyMap()
    val local = ResponseLocalJoinRoom.fromMap(map)
    var response = createResponseJoinRoom(CreateResponseJoinRoomOptions(localRoom = local))
    val reason = map["reason"]?.toString()
    // The server's reason is kept only for a failed join, and a failed join while the host has not
    // joined is also marked noAdmin.
    if (response.success != true && !reason.isNullOrBlank()) {
        response = response.copy(reason = reason)
    }
    if (local.hostNotJoined == true && response.success != true) {
        response = response.copy(noAdmin = true)
    }
    return response to local
}

fun ZenterexGenericState.applyLocalJoinMetadata(local: ResponseLocalJoinRoom, link: String) {
    local.eventRoomParams?.let { parameters.meetingRoomParams = it }
    // Promotes the local member to host level "2" when the server reports them as host.
    if (local.isHost == true && room.islevel != "2") room.updateIslevel("2")
    if (link.isNotBlank()) room.updateLink(link)
}

suspend fun ZenterexGenericState.joinRoom(
    socket: SocketManager,
    roomName: String,
    islevel: String,
    member: String,
    secret: String,
    apiUserName: String,
): ResponseJoinRoom = options.joinRoomClient(
    JoinRoomClientOptions(
        socket = socket,
        roomName = roomName,
        islevel = islevel,
        member = member,
        sec = secret,
        apiUserName = apiUserName,
    ),
)

/**
 * Does nothing until a room response with RTP capabilities exists. It reuses the store's device or
 * creates one, then loads the capabilities after applying the platform's header-extension policy.
 * Failures while refreshing media devices are ignored.
 */
suspend fun ZenterexGenericState.ensureDeviceClientForRoomCapabilities() {
    val routerCaps = connectivity.roomResponse?.rtpCapabilities ?: return
    parameters.routerRtpCapabilities = routerCaps
    val device = parameters.device ?: WebRtcFactory.createDevice()
    parameters.device = device
    updateRtpCapabilities(device, applyCurrentPlatformHeaderExtensionPolicy(routerCaps))
    runCatching { parameters.refreshMediaDevices() }
}

/**
 * Asks for the producers already in the room, preferring the local socket. With no socket the job
 * ends quietly, and errors are only logged.
 */
fun ZenterexGenericState.scheduleExistingRemoteMediaBootstrap() {
    launchLogged("remote media bootstrap") {
        val socket = connectivity.localSocket ?: connectivity.socket ?: return@launchLogged
        requestExistingProducers(socket)
    }
}

suspend fun ZenterexGenericState.monitorRoomJoin(member: String) {
    initializeMediaStateAfterValidation(member)
}

suspend fun ZenterexGenericState.launchPrefetchIfEligible(snapshot: ZenterexGenericState.CredentialSnapshot?) {
    // Prefetches only when credentials exist, prefetching is not suspended, the session is not yet
    // validated and the link is not blank. A new prefetch cancels the previous one, then connects
    // silently using the key, because the token is passed as empty.
    if (snapshot == null || prefetchSuspended > 0 || validated) return
    if (snapshot.apiUserName.isBlank() && snapshot.apiKey.isBlank()) return
    val link = effectiveLocalLink()
    if (link.isBlank()) return
    prefetchJob?.cancel()
    prefetchJob = scope.launch {
        ensureSocketsReady(link, snapshot.apiUserName, "", room.member, snapshot.apiKey, silent = true)
    }
}
