/*
 * Turns one engine into a read path and a set of suspend actions. snapshot() reads the engine's
 * current parameters and connection state and copies them into snapshot records covering
 * readiness, participants, media, permissions, recording, polls, breakout rooms, whiteboard and
 * session extras. The action methods read settings or streams from those same parameters when they
 * are called and forward to engine calls or to getParticipantMedia, returning the results as they
 * come back. Apart from the engine and one capabilities object, the controller keeps no state, so
 * each call reflects the engine as it is at that moment.
 */
package com.zenterex.sdk.headless

import com.zenterex.sdk.ZenteRexEngine
import com.zenterex.sdk.methods.utils.GetParticipantMediaOptions
import com.zenterex.sdk.methods.utils.GetParticipantMediaParameters
import com.zenterex.sdk.methods.utils.getParticipantMedia
import com.zenterex.sdk.webrtc.MediaStream

/**
 * Headless control handle over [ZenteRexEngine]. Each operation delegates to the engine
 * and returns its real result:
 *
 *   • [checkPermission]     — role-gated `checkMediaPermission`.
 *   • [moderateParticipant] — media control over a participant.
 *   • [prepareLocalMedia]   — `prepopulateMedia`.
 *   • [disconnect]          — `ZenteRexEngine.disconnect()`.
 *   • [participantMedia]    — remote `getParticipantMedia`.
 *
 * [snapshot] reads the engine's current parameters.
 */
class ZenteRexHeadlessController internal constructor(
    private val engine: ZenteRexEngine,
) {
    /**
     * Created once for each controller, so every snapshot from this controller carries this same
     * instance.
     */
    val capabilities: ZenteRexHeadlessCapabilities = ZenteRexHeadlessCapabilities()

    /** Builds a snapshot from the engine's current parameters. */
    fun snapshot(): ZenteRexHeadlessSnapshot {
        // Read once into ui and used for every section below, rather than fetching the parameters
        // again for each section.
        val ui = engine.currentParams
        // Connection state and the connected flag come from separate engine calls, not from ui.
        val s = engine.connectionState()
        val conn = engine.isConnected()
        // socketConnected is true when either socket or localSocket has a non-empty id, and a null
        // socket counts as not connected. readyToPublishOrConsume needs both validation and a
        // device and ignores the connection state, so validated=true with device=null gives false.
        val readiness = ZenteRexReadinessSnapshot(
            connectionState = s,
            connected = conn,
            validated = ui.validated,
            roomName = ui.roomName,
            member = ui.member,
            socketConnected = ui.socket?.id?.isNotEmpty() == true || ui.localSocket?.id?.isNotEmpty() == true,
            deviceCreated = ui.device != null,
            readyToPublishOrConsume = ui.validated && ui.device != null,
        )
        // The maps are built with associate, so a duplicate whiteboard user name or participant id
        // keeps only its last entry. A request's label falls back from name to username to an
        // empty string. devices lists audio inputs, then audio outputs, then video inputs.
        // activePoll is null when no poll is set.
        return ZenteRexHeadlessSnapshot(
            readiness = readiness,
            participants = ui.participants.map {
                // The snapshot's level field is filled from the participant's islevel property.
                ZenteRexParticipantSnapshot(
                    id = it.id,
                    name = it.name,
                    level = it.islevel,
                    isHost = it.isHost,
                    isAdmin = it.isAdmin,
                    audioID = it.audioID,
                    videoID = it.videoID,
                    screenID = it.screenID,
                    audioOn = it.audioOn,
                    videoOn = it.videoOn,
                    screenOn = it.screenOn,
                    muted = it.muted,
                    isBanned = it.isBanned,
                    isSuspended = it.isSuspended,
                    useBoard = it.useBoard,
                    breakRoom = it.breakRoom,
                )
            },
            media = ZenteRexMediaSnapshot(
                audioAlreadyOn = ui.audioAlreadyOn,
                videoAlreadyOn = ui.videoAlreadyOn,
                screenAlreadyOn = ui.screenAlreadyOn,
                allVideoStreams = ui.allVideoStreams.map { stream -> stream.streamSnapshot() },
                allAudioStreams = ui.allAudioStreams.map { stream -> stream.streamSnapshot() },
            ),
            permission = ZenteRexPermissionSnapshot(
                audioSetting = ui.audioSetting,
                videoSetting = ui.videoSetting,
                screenshareSetting = ui.screenshareSetting,
                chatSetting = ui.chatSetting,
            ),
            recording = ZenteRexRecordingSnapshot(
                started = ui.recordStarted,
                paused = ui.recordPaused,
                audioSupport = ui.recordingAudioSupport,
                videoSupport = ui.recordingVideoSupport,
                mediaOptions = ui.recordingMediaOptions,
                progressTime = ui.recordingProgressTime,
                addHLS = ui.recordingAddHLS,
            ),
            polls = ui.polls.map { poll -> poll.pollSnapshot() },
            activePoll = ui.poll?.pollSnapshot(),
            breakout = ZenteRexBreakoutSnapshot(
                started = ui.breakOutRoomStarted,
                ended = ui.breakOutRoomEnded,
                rooms = ui.breakoutRooms.map { room -> room.map { it.name } },
            ),
            whiteboard = ZenteRexWhiteboardSnapshot(
                started = ui.whiteboardStarted,
                ended = ui.whiteboardEnded,
                users = ui.whiteboardUsers.associate { it.name to it.useBoard },
            ),
            session = ZenteRexSessionExtrasSnapshot(
                chatMessageCount = ui.messages.size,
                waitingRoomParticipants = ui.waitingRoomList.associate { it.id to it.name },
                requestParticipants = ui.requestList.associate { it.id to (it.name ?: it.username ?: "") },
                devices = (ui.audioInputs + ui.audioOutputs + ui.videoInputs).map { device ->
                    ZenteRexDeviceSnapshot(
                        deviceId = device.deviceId,
                        kind = device.kind.toString(),
                        label = device.label,
                        groupId = device.groupId,
                    )
                },
            ),
            capabilities = capabilities,
        )
    }

    /** Role-gated permission check, delegated to the real engine. */
    suspend fun checkPermission(type: String): Result<Int> {
        // The four settings are read when the method is called, so the check uses the current
        // settings rather than ones captured earlier.
        val p = engine.currentParams
        // The engine's Result<Int> is returned unchanged, including any failure.
        return engine.checkMediaPermission(
            mediaType = type,
            audioSetting = p.audioSetting,
            videoSetting = p.videoSetting,
            screenshareSetting = p.screenshareSetting,
            chatSetting = p.chatSetting,
        )
    }

    /** Moderate maps to the participant media control path. */
    suspend fun moderateParticipant(participantId: String, participantName: String, mediaType: String): Result<Unit> =
        engine.controlParticipantMedia(participantId, participantName, mediaType)

    /** Prepare local media via [ZenteRexEngine.prepopulateMedia]. */
    suspend fun prepareLocalMedia(mediaType: String): Result<Unit> = engine.prepopulateMedia(mediaType)

    /** Disconnect the engine (delegates to [ZenteRexEngine.disconnect]). */
    suspend fun disconnect(): Result<Unit> = engine.disconnect()

    /** Read a participant's published media — the real `getParticipantMedia`.
     * @param participantId participant ID.
     * @param participantName participant name.
     * @param kind media kind (defaults to video).
     */
    suspend fun participantMedia(
        participantId: String = "",
        participantName: String = "",
        kind: String = "video",
    ): MediaStream? {
        val ui = engine.currentParams
        // Exposes the current parameters' streams and participants to getParticipantMedia.
        val parameters = object : GetParticipantMediaParameters {
            override val allVideoStreams = ui.allVideoStreams
            override val allAudioStreams = ui.allAudioStreams
            override val participants = ui.participants
            // Returns this object rather than fresh parameters, so getParticipantMedia works only
            // with the lists captured when this method was called.
            override fun getUpdatedAllParams(): GetParticipantMediaParameters = this
        }
        // Returns whatever getParticipantMedia finds, which can be null.
        return getParticipantMedia(
            GetParticipantMediaOptions(
                participantId = participantId,
                participantName = participantName,
                kind = kind,
                parameters = parameters,
            ),
        )
    }
}
