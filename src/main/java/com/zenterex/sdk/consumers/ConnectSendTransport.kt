/*
 * Dispatches a request to start sending local media to the audio, video or screen-share helper
 * stored in the parameters, selected by the option string. Before dispatching, it turns the
 * resolved extended RTP capabilities into one can-send flag for audio and one for video.
 * ensureSendCapability then picks the flag that matches each helper's media kind. Missing streams,
 * missing video parameters and a false flag all end the call quietly, while exceptions are logged
 * and rethrown.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.MediaKind
import com.zenterex.sdk.webrtc.ortc.OrtcUtils

/**
 * Central dispatcher that wires the correct send transport helper (audio,
 * video/webcam, screen share) based on the requested [ConnectSendTransportOptions.option].
 */
suspend fun connectSendTransport(options: ConnectSendTransportOptions) {
    // Every failure inside the dispatch is logged and rethrown to the caller.
    try {
        val parameters = options.parameters
        val videoParams = parameters.videoParams
        val localStreamScreen = parameters.localStreamScreen
        val canvasStream = parameters.canvasStream
        val whiteboardStarted = parameters.whiteboardStarted
        val whiteboardEnded = parameters.whiteboardEnded
        val shared = parameters.shared
        val islevel = parameters.islevel
        val targetOption = options.targetOption
        val connectSendTransportAudio = parameters.connectSendTransportAudio
        val connectSendTransportVideo = parameters.connectSendTransportVideo
        val connectSendTransportScreen = parameters.connectSendTransportScreen
        val extendedCaps = resolveExtendedRtpCapabilities(parameters)
        // When resolveExtendedRtpCapabilities yields null, both flags default to true, so every
        // branch goes ahead with no capability check.
        val canSendAudio = extendedCaps?.let { OrtcUtils.canSend(MediaKind.AUDIO, it) } ?: true
        val canSendVideo = extendedCaps?.let { OrtcUtils.canSend(MediaKind.VIDEO, it) } ?: true

        // The option is matched as an exact string, so any other value, including an unrecognised
        // one, takes the else branch and tries audio followed by video.
        when (options.option) {
            "screen" -> {
                if (!ensureSendCapability(canSendAudio, canSendVideo, MediaKind.VIDEO, "screen")) {
                    return
                }
                // The canvas stream is shared only when the whiteboard has started but not ended,
                // a canvas stream exists, islevel is exactly "2" and shared is false. Otherwise
                // the screen stream is used, and if that is null too, nothing is sent and no error
                // is raised.
                if (
                    whiteboardStarted &&
                    !whiteboardEnded &&
                    canvasStream != null &&
                    islevel == "2" &&
                    !shared
                ) {
                    val screenOptions = ConnectSendTransportScreenOptions(
                        stream = canvasStream,
                        parameters = parameters,
                        targetOption = targetOption
                    )
                    connectSendTransportScreen(screenOptions)
                } else if (localStreamScreen != null) {
                    val screenOptions = ConnectSendTransportScreenOptions(
                        stream = localStreamScreen,
                        parameters = parameters,
                        targetOption = targetOption
                    )
                    connectSendTransportScreen(screenOptions)
                }
            }

            "audio" -> {
                if (!ensureSendCapability(canSendAudio, canSendVideo, MediaKind.AUDIO, "audio")) {
                    return
                }
                // With no local audio stream, the function returns without calling the audio
                // helper.
                val localStreamAudio = parameters.localStreamAudio ?: return
                val audioOptions = ConnectSendTransportAudioOptions(
                    audioStream = localStreamAudio,
                    parameters = parameters,
                    audioConstraints = options.audioConstraints,
                    targetOption = targetOption
                )
                connectSendTransportAudio(audioOptions)
            }

            "video" -> {
                if (!ensureSendCapability(canSendAudio, canSendVideo, MediaKind.VIDEO, "video")) {
                    return
                }
                val videoOptions = ConnectSendTransportVideoOptions(
                    videoParams = videoParams ?: return,
                    parameters = parameters,
                    videoConstraints = options.videoConstraints,
                    targetOption = targetOption
                )
                connectSendTransportVideo(videoOptions)
            }

            else -> {
                // Audio goes first, and only when a stream exists and audio may be sent. If it is
                // skipped, the video attempt below still runs.
                parameters.localStreamAudio?.let {
                    if (ensureSendCapability(canSendAudio, canSendVideo, MediaKind.AUDIO, "audio")) {
                        val audioOptions = ConnectSendTransportAudioOptions(
                            audioStream = it,
                            parameters = parameters,
                            audioConstraints = options.audioConstraints,
                            targetOption = targetOption
                        )
                        connectSendTransportAudio(audioOptions)
                    }
                }

                // This return can happen after audio has already been sent. Because the video
                // options are built before the capability check, a null videoParams exits even
                // when video could not be sent anyway.
                val videoOptions = ConnectSendTransportVideoOptions(
                    videoParams = videoParams ?: return,
                    parameters = parameters,
                    videoConstraints = options.videoConstraints,
                    targetOption = targetOption
                )
                if (ensureSendCapability(canSendAudio, canSendVideo, MediaKind.VIDEO, "video")) {
                    connectSendTransportVideo(videoOptions)
                }
            }
        }
    } catch (e: Exception) {
        // Only exceptions reach this point; the early returns above leave without any log. The
        // same exception object is rethrown, so callers see the original type.
        Logger.e("ConnectSendTransport", "Error connecting send transport: ${e.message}")
        throw e
    }
}

/**
 * Returns the precomputed flag for the requested kind; callers treat false as a reason to skip
 * that helper.
 */
private fun ensureSendCapability(
    canSendAudio: Boolean,
    canSendVideo: Boolean,
    kind: MediaKind,
    label: String,
): Boolean {
    return when (kind) {
        MediaKind.AUDIO -> canSendAudio
        MediaKind.VIDEO -> canSendVideo
    }
}
