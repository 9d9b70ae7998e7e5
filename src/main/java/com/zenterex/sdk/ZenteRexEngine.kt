/*
 * Drives one meeting session over a shared ZenterexParameters store. Construction wires callbacks
 * into the store. connect opens an authenticated socket, joins the room, loads the media device
 * and lays out the user's own media. disconnect notifies the server, releases media and closes the
 * sockets. The stored ConnectionState moves from NEW to CONNECTING, then to CONNECTED or FAILED,
 * and to CLOSED after disconnect. Adapter views give each consumers function the same store, so
 * each step reads what earlier steps wrote, and prepopulateMedia needs the device that connect
 * loads.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.CheckPermissionOptions
import com.zenterex.sdk.consumers.ConnectLocalIpsOptions
import com.zenterex.sdk.consumers.connectLocalIps
import com.zenterex.sdk.consumers.OnScreenChangesOptions
import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.consumers.ReorderStreamsOptions
import com.zenterex.sdk.consumers.checkPermission
import com.zenterex.sdk.consumers.controlParticipantMedia
import com.zenterex.sdk.consumers.onScreenChanges
import com.zenterex.sdk.consumers.socket_receive_methods.ReceiveAllPipedTransportsOptions
import com.zenterex.sdk.headless.ZenteRexHeadlessController
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.methods.utils.CheckLimitsAndMakeRequestOptions
import com.zenterex.sdk.methods.utils.checkLimitsAndMakeRequest
import com.zenterex.sdk.model.ConnectionState
import com.zenterex.sdk.producer_client.CreateDeviceClientOptions
import com.zenterex.sdk.producer_client.JoinRoomClientOptions
import com.zenterex.sdk.producer_client.UpdateRoomParametersClientOptions
import com.zenterex.sdk.producer_client.createDeviceClient
import com.zenterex.sdk.producer_client.joinRoomClient
import com.zenterex.sdk.producer_client.updateRoomParametersClient
import com.zenterex.sdk.socket.ResponseJoinRoom
import com.zenterex.sdk.socket.ResponseLocalConnectionData
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.socket.createSocketManager
import com.zenterex.sdk.ui.zenterex.registerRoomSocketEvents
import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.ortc.OrtcUtils

class ZenteRexEngine(
    val currentParams: ZenterexParameters = ZenterexParameters(),
) {
    /**
     * Volatile because connect and disconnect run in coroutines while connectionState may be read
     * from another thread. It holds the last phase set by this class, not the socket's live
     * status.
     */
    @Volatile
    private var state: ConnectionState = ConnectionState.NEW

    /**
     * Set only by the "connection-success" handler that connectSocket registers, so it stays null
     * until that event arrives. disconnect does not clear it.
     */
    @Volatile
    var connectionData: ResponseLocalConnectionData? = null
        private set

    /**
     * Lazy, so the headless controller is only built on the first call to headless(), after init
     * has wired the store.
     */
    private val controller by lazy { ZenteRexHeadlessController(this) }

    init {
        val p = currentParams
        // The publish and video callbacks the consumers functions take from the store.
        p.connectSendTransportAudio = ::connectSendTransportAudioIgnoringResult
        p.connectSendTransportVideo = ::connectSendTransportVideoIgnoringResult
        p.connectSendTransportScreen = ::connectSendTransportScreenIgnoringResult
        p.getVideos = getVideosOrThrow
        // Recording layout reports run over the engine's views of the same store.
        p.compareActiveNames = { options ->
            com.zenterex.sdk.consumers.compareActiveNames(
                options.copy(parameters = EngineCompareActiveNamesParameters(p)),
            ).getOrThrow()
        }
        p.compareScreenStates = { options ->
            com.zenterex.sdk.consumers.compareScreenStates(
                options.copy(parameters = EngineCompareScreenStatesParameters(p)),
            ).getOrThrow()
        }
        // Without a UI, alerts go to the log.
        if (p.showAlert == null) {
            // Installed only when no alert handler is set, so one supplied before construction is
            // kept. The third argument is ignored.
            p.updateShowAlert { message, type, _ -> Logger.d(TAG, "alert ($type): $message") }
        }
    }

    fun headless(): ZenteRexHeadlessController = controller

    /**
     * The stored state is trusted unless it says CONNECTED. In that case the socket and the
     * validated flag are also checked. For example, a dropped socket reports DISCONNECTED while
     * the stored state itself stays CONNECTED.
     */
    fun connectionState(): ConnectionState {
        val current = state
        if (current != ConnectionState.CONNECTED) return current
        val up = currentParams.socket?.isConnected == true && currentParams.validated
        return if (up) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
    }

    fun isConnected(): Boolean = connectionState() == ConnectionState.CONNECTED

    suspend fun connect(
        link: String,
        roomName: String,
        member: String,
        apiUserName: String,
        apiToken: String,
        islevel: String = "1",
        adminPasscode: String = "",
    ): Result<ResponseJoinRoom> {
        val p = currentParams
        // Set before any work so callers see CONNECTING during the join. Every exit below sets
        // CONNECTED or FAILED, or rethrows cancellation after setting FAILED.
        state = ConnectionState.CONNECTING
        return try {
            // The store is filled before the request so that the adapter views and socket handlers
            // built below read these values. userName is assigned directly from member.
            p.updateRoomName(roomName)
            p.updateMember(member)
            p.updateIslevel(islevel)
            p.updateAdminPasscode(adminPasscode)
            p.updateApiUserName(apiUserName)
            p.updateApiToken(apiToken)
            p.updateLink(link)
            p.userName = member

            // connectSocket is handed in as the socket factory. A failure Result is thrown here
            // and handled by the generic catch, which clears the store's socket.
            val socket = checkLimitsAndMakeRequest(
                CheckLimitsAndMakeRequestOptions(
                    apiUserName = apiUserName,
                    apiToken = apiToken,
                    link = link,
                    userName = member,
                    parameters = EngineParameterAdapters.checkLimitsAndMakeRequestParameters(p, ::connectSocket),
                ),
            ).getOrThrow()
            // Handlers are registered before joinRoomClient, so they are in place when the join
            // request goes out.
            registerRoomSocketEvents(socket, p)
            val response = joinRoomClient(
                JoinRoomClientOptions(
                    socket = socket,
                    roomName = roomName,
                    islevel = islevel,
                    member = member,
                    sec = adminPasscode,
                    apiUserName = apiUserName,
                ),
            )
            // A non-blank server reason wins. Otherwise the first flag set, checked in the order
            // banned, suspended, noAdmin, picks the message; if both banned and suspended are
            // true, the removal message is used. This path returns a failure instead of throwing,
            // so the catch blocks do not run and it closes the socket itself.
            if (response.success != true) {
                val reason = response.reason?.ifBlank { null } ?: when {
                    response.banned == true -> "You have been removed from this event."
                    response.suspended == true -> "This event is currently suspended."
                    response.noAdmin == true -> "Host has not joined yet."
                    else -> "Unable to join the event."
                }
                runCatching { socket.disconnect() }
                p.updateSocket(null)
                state = ConnectionState.FAILED
                return Result.failure(IllegalStateException(reason))
            }
            // A host response raises islevel to "2", which checkMediaPermission treats as host.
            if (response.isHost == true) p.updateIslevel("2")
            p.updateRoomData(response)
            updateRoomParametersClient(UpdateRoomParametersClientOptions(parameters = p))

            // The device and capabilities load before validated and CONNECTED are set.
            // layoutOwnMedia runs only after both, so layout code reads a validated store.
            loadDevice()
            p.updateValidated(true)
            state = ConnectionState.CONNECTED
            layoutOwnMedia()
            // Later producers ("new-producer") and closed ones ("producer-closed") over the store.
            connectLocalIps(ConnectLocalIpsOptions(socket = socket, parameters = p)).getOrThrow()
            // Consuming producers that already exist is best effort: a failure is logged and the
            // join still succeeds. A connectLocalIps failure just above, by contrast, is thrown
            // and drops the session even though state had reached CONNECTED.
            runCatching { p.receiveAllPipedTransports(ReceiveAllPipedTransportsOptions(nsock = socket)) }
                .onFailure { Logger.w(TAG, "consuming existing producers: ${it.message}") }
            Result.success(response)
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is recorded as FAILED and rethrown, so the caller's coroutine still
            // sees cancellation rather than a Result.
            state = ConnectionState.FAILED
            throw e
        } catch (e: Exception) {
            // A half-made session is not kept: the socket closes and the store is not validated.
            p.socket?.let { runCatching { it.disconnect() } }
            p.updateSocket(null)
            p.updateValidated(false)
            state = ConnectionState.FAILED
            Result.failure(e)
        }
    }

    /**
     * Socket factory for checkLimitsAndMakeRequest. It returns a socket only after a successful
     * connect.
     */
    private suspend fun connectSocket(
        apiUserName: String,
        apiToken: String,
        link: String,
        userName: String,
    ): SocketManager {
        val socket = createSocketManager()
        // Registered before connect so that a connection-success event sent right after the
        // handshake is captured.
        socket.on("connection-success") { data -> connectionData = ResponseLocalConnectionData.fromMap(data) }
        // Blank credentials are left out of the auth map rather than sent empty. For example, a
        // blank apiToken gives a map with only apiUserName and member.
        val auth = buildMap {
            if (apiUserName.isNotBlank()) put("apiUserName", apiUserName)
            if (apiToken.isNotBlank()) put("apiKey", apiToken)
            if (userName.isNotBlank()) put("member", userName)
        }
        // On failure the socket is closed and the error is rethrown out of connectSocket, so no
        // half-open socket is returned.
        socket.connect(link, auth = auth).onFailure {
            socket.disconnect()
            throw it
        }
        return socket
    }

    private suspend fun loadDevice() {
        val p = currentParams
        // Router capabilities come from the store first, then from the room data. With neither,
        // the method returns without creating a device, and prepopulateMedia later fails for lack
        // of one.
        val routerCaps = p.routerRtpCapabilities ?: p.roomData?.rtpCapabilities ?: return
        p.routerRtpCapabilities = routerCaps
        val device = createDeviceClient(CreateDeviceClientOptions(routerCaps)) ?: return
        p.device = device
        // If the device reports no capabilities, the router's are used as the device's own.
        val deviceCaps = device.currentRtpCapabilities() ?: routerCaps
        p.rtpCapabilities = deviceCaps
        // Errors while computing the extended or receive capabilities leave them null instead of
        // failing the join. A null extended set also makes the receive set null.
        val extended = runCatching { OrtcUtils.getExtendedRtpCapabilities(deviceCaps, routerCaps) }.getOrNull()
        p.extendedRtpCapabilities = extended
        p.negotiatedRecvRtpCapabilities = extended?.let { runCatching { OrtcUtils.getRecvRtpCapabilities(it) }.getOrNull() }
        // A failure to enumerate devices is only logged.
        runCatching { p.refreshMediaDevices() }.onFailure { Logger.w(TAG, "enumerateDevices: ${it.message}") }
    }

    private suspend fun layoutOwnMedia() {
        val p = currentParams
        // Each of the three layout steps is isolated, so a failure is logged and the next step
        // still runs. The order is screen changes, then own media, then stream reorder.
        runCatching {
            onScreenChanges(OnScreenChangesOptions(changed = true, parameters = EngineOnScreenChangesParameters(p)))
        }.onFailure { Logger.w(TAG, "onScreenChanges: ${it.message}") }
        runCatching {
            p.prepopulateUserMedia(PrepopulateUserMediaOptions(name = p.member, parameters = EnginePrepopulateUserMediaParameters(p)))
        }.onFailure { Logger.w(TAG, "prepopulateUserMedia: ${it.message}") }
        runCatching {
            p.reorderStreams(ReorderStreamsOptions(add = false, screenChanged = true, parameters = EngineReorderStreamsParameters(p)))
        }.onFailure { Logger.w(TAG, "reorderStreams: ${it.message}") }
    }

    suspend fun checkMediaPermission(
        mediaType: String,
        audioSetting: String,
        videoSetting: String,
        screenshareSetting: String,
        chatSetting: String,
    ): Result<Int> = runCatching {
        // Checked for everyone, so an unknown media type fails for the host too.
        val code = checkPermission(
            CheckPermissionOptions(
                permissionType = mediaType,
                audioSetting = audioSetting,
                videoSetting = videoSetting,
                screenshareSetting = screenshareSetting,
                chatSetting = chatSetting,
            ),
        )
        // Level "2" always gets 0 once checkPermission has returned, whatever code it gave; other
        // levels get the code as is.
        if (currentParams.islevel == "2") 0 else code
    }

    /**
     * Forwards to the consumers function with the whole store as its parameters.
     */
    suspend fun controlParticipantMedia(
        participantId: String,
        participantName: String,
        mediaType: String,
    ): Result<Unit> = controlParticipantMedia(currentParams, participantId, participantName, mediaType)

    suspend fun prepopulateMedia(mediaType: String): Result<Unit> = runCatching {
        val p = currentParams
        // Without a device loaded by connect, this throws inside runCatching and the caller gets a
        // failure Result.
        val device = p.device ?: error("Join a room first: no media device is loaded.")
        when (mediaType) {
            "audio" -> if (p.localStreamAudio == null) {
                p.localStreamAudio = device.getUserMedia(mapOf("audio" to true, "video" to false))
            }
            "video" -> if (p.localStreamVideo == null) {
                val vid = p.vidCons
                p.localStreamVideo = device.getUserMedia(
                    mapOf(
                        "audio" to false,
                        "video" to mapOf(
                            "width" to vid.width,
                            "height" to vid.height,
                            "frameRate" to (vid.frameRate ?: p.frameRate),
                            "facingMode" to "user",
                        ),
                    ),
                )
            }
            else -> throw IllegalArgumentException("Unknown media type: $mediaType (use \"audio\" or \"video\")")
        }
        // Runs for both known media types once the stream exists. An unknown type has already
        // thrown and never gets here.
        com.zenterex.sdk.methods.prepopulateMedia(
            PrepopulateUserMediaOptions(name = p.member, parameters = EnginePrepopulateUserMediaParameters(p)),
        )
    }

    suspend fun disconnect(): Result<Unit> = runCatching {
        val p = currentParams
        val socket = p.socket
        // The server is notified only for a connected, validated session. A failure of that call
        // is logged and teardown continues.
        if (socket != null && socket.isConnected && p.validated) {
            runCatching {
                socket.emitWithAckAndWait(
                    "disconnectUser",
                    mapOf("member" to p.member, "roomName" to p.roomName, "ban" to false, "endMeeting" to false),
                    3000,
                )
            }.onFailure { Logger.w(TAG, "disconnectUser: ${it.message}") }
        }
        p.releaseMedia(listOf(p.localStreamAudio, p.localStreamVideo, p.localStreamScreen, p.virtualStream))
        // Each socket close is wrapped separately, so a failing close does not stop the store from
        // being cleared.
        socket?.let { runCatching { it.disconnect() } }
        p.localSocket?.let { runCatching { it.disconnect() } }
        p.updateSocket(null)
        p.updateLocalSocket(null)
        p.updateConsumingTransports(emptyList())
        p.localStreamAudio = null
        p.updateValidated(false)
        // Unlike CONNECTED, CLOSED is not rechecked by connectionState; it is returned as is.
        state = ConnectionState.CLOSED
    }

    private companion object {
        const val TAG = "ZenteRexEngine"
    }
}
