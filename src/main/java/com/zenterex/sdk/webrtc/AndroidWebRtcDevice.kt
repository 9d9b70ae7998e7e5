/*
 * Implements WebRtcDevice on Android with the WebRTC PeerConnectionFactory and a mediasoup Device.
 * It owns one EGL context, an audio device module and the factory, and it loads the router
 * capabilities once. It creates send and receive transports whose listeners bridge mediasoup's
 * blocking callbacks to the caller's suspend handlers. The capture methods build native sources,
 * tracks and a local stream and return them in the inner AndroidMediaStream, which releases them
 * on stop. close closes the tracked producers, then disposes the device, the factory and the EGL
 * context in that order.
 */
package com.zenterex.sdk.webrtc

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.zenterex.sdk.model.MediaDeviceInfo
import com.zenterex.sdk.model.MediaDeviceKind
import com.zenterex.sdk.util.Logger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.mediasoup.droid.Device
import org.mediasoup.droid.RecvTransport
import org.mediasoup.droid.SendTransport
import org.mediasoup.droid.Transport
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.EglBase
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.MediaStream as NativeMediaStream

class AndroidWebRtcDevice(val appContext: Context) : WebRtcDevice {
    /**
     * This one EGL context backs the SurfaceTextureHelpers for both camera and screen capture, and
     * close releases it last.
     */
    val eglBase: EglBase = EglBase.create()

    private val audioDeviceModule: JavaAudioDeviceModule = JavaAudioDeviceModule.builder(appContext)
        .setAudioRecordErrorCallback(AudioRecordErrorCallbackImpl())
        .setAudioTrackErrorCallback(AudioTrackErrorCallbackImpl())
        .setAudioTrackStateCallback(AudioTrackStateCallbackImpl())
        .createAudioDeviceModule()

    /**
     * The factory uses this audio module, and every source, track, local stream and transport here
     * comes from it.
     */
    val peerFactory: PeerConnectionFactory = PeerConnectionFactory.builder()
        .setAudioDeviceModule(audioDeviceModule)
        .createPeerConnectionFactory()

    private val device = Device()

    /**
     * Probes are stored by consume and removed by AndroidConsumer.close, keyed by consumer id.
     */
    internal val earlyVideoProbes: MutableMap<String, EarlyVideoProbeSink> = ConcurrentHashMap()

    /**
     * The copy-on-write list lets close iterate it while each producer's close removes itself from
     * the same list.
     */
    internal val activeProducers: MutableList<AndroidProducer> = CopyOnWriteArrayList()

    override val loaded: Boolean get() = device.isLoaded

    /**
     * Errors become a failed Result instead of being thrown, including a second load, which fails
     * the check.
     */
    override fun load(routerRtpCapabilities: RtpCapabilities): Result<Unit> = runCatching {
        check(!device.isLoaded) { "Device already loaded" }
        device.load(routerRtpCapabilities.toMap().toJson())
        Logger.d(TAG, "Device loaded: ${currentRtpCapabilities()?.codecs?.map { it.mimeType }}")
    }

    /**
     * Returns null until the device is loaded.
     */
    override fun currentRtpCapabilities(): RtpCapabilities? =
        if (device.isLoaded) RtpCapabilities.fromMap(jsonToMap(device.rtpCapabilities)) else null

    /**
     * Reports false before the device is loaded, without calling the native canProduce.
     */
    override fun canProduce(kind: MediaKind): Boolean = device.isLoaded && device.canProduce(kind.wireName)

    override fun createSendTransport(
        options: WebRtcTransportOptions,
        onConnect: suspend (DtlsParameters) -> Unit,
        onProduce: suspend (kind: MediaKind, rtpParameters: RtpParameters, appData: Map<String, Any?>) -> String,
        onConnectionStateChange: (TransportConnectionState) -> Unit,
    ): WebRtcSendTransport {
        // The SFU client waits for each callback's answer, so the suspend callbacks are run to
        // completion on the calling (IO) thread.
        val connectHandler = onConnect
        val stateHandler = onConnectionStateChange
        val produceHandler = onProduce
        val listener = object : SendTransport.Listener {
            // The native thread blocks until connectHandler returns, and an exception from the
            // handler is rethrown out of runBlocking.
            override fun onConnect(transport: Transport, dtlsParameters: String) = runBlocking {
                connectHandler(dtlsParametersFromMap(jsonToMap(dtlsParameters)))
            }

            override fun onConnectionStateChange(transport: Transport, connectionState: String) =
                stateHandler(transportConnectionStateOf(connectionState))

            // The string returned here goes back to mediasoup as the producer id. An unknown kind
            // throws before the handler is called.
            override fun onProduce(transport: Transport, kind: String, rtpParameters: String, appData: String): String =
                runBlocking {
                    produceHandler(
                        mediaKindOf(kind) ?: error("Unknown media kind $kind"),
                        RtpParameters.fromMap(jsonToMap(rtpParameters)),
                        jsonToMap(appData),
                    )
                }
        }
        // Transport parameters are passed as JSON, together with this device's peer connection
        // factory.
        val transport = device.createSendTransport(
            listener,
            options.id,
            options.iceParameters.toJson(),
            options.iceCandidates.toJsonArray(),
            options.dtlsParameters.toJson(),
            peerFactory,
        )
        return AndroidSendTransport(this, transport)
    }

    override fun createRecvTransport(
        options: WebRtcTransportOptions,
        onConnect: suspend (DtlsParameters) -> Unit,
        onConnectionStateChange: (TransportConnectionState) -> Unit,
    ): WebRtcRecvTransport {
        val connectHandler = onConnect
        val stateHandler = onConnectionStateChange
        val listener = object : RecvTransport.Listener {
            // This callback blocks the same way as the send transport's onConnect.
            override fun onConnect(transport: Transport, dtlsParameters: String) = runBlocking {
                connectHandler(dtlsParametersFromMap(jsonToMap(dtlsParameters)))
            }

            override fun onConnectionStateChange(transport: Transport, connectionState: String) =
                stateHandler(transportConnectionStateOf(connectionState))
        }
        val transport = device.createRecvTransport(
            listener,
            options.id,
            options.iceParameters.toJson(),
            options.iceCandidates.toJsonArray(),
            options.dtlsParameters.toJson(),
            peerFactory,
        )
        return AndroidRecvTransport(this, transport)
    }

    /**
     * A media kind is requested when its value is true or a constraint map; false, null or
     * anything else skips it. For example, audio true with video false gives an audio-only stream,
     * and if neither kind is requested, require throws IllegalArgumentException.
     */
    override suspend fun getUserMedia(constraints: Map<String, Any?>): MediaStream {
        val audio = constraints["audio"]
        val video = constraints["video"]
        val wantsAudio = audio == true || audio is Map<*, *>
        val wantsVideo = video == true || video is Map<*, *>
        require(wantsAudio || wantsVideo) { "getUserMedia needs audio or video" }

        // The random stream id also prefixes the track ids, as in "audio-local-…".
        val streamId = "local-${UUID.randomUUID()}"
        val nativeStream = peerFactory.createLocalMediaStream(streamId)
        var audioSource: AudioSource? = null
        var audioTrack: AudioTrack? = null
        if (wantsAudio) {
            // The engine records from the system's current input, whatever deviceId is asked for.
            audioSource = peerFactory.createAudioSource()
            audioTrack = peerFactory.createAudioTrack("audio-$streamId", audioSource).also(nativeStream::addTrack)
        }
        var videoSource: VideoSource? = null
        var videoTrack: VideoTrack? = null
        var capturer: VideoCapturer? = null
        var helper: SurfaceTextureHelper? = null
        if (wantsVideo) {
            // When video is true rather than a map, the constraints are empty and the defaults of
            // 640x480 at 30 fps apply.
            val videoConstraints = video as? Map<*, *> ?: emptyMap<String, Any?>()
            val enumerator = Camera2Enumerator(appContext)
            val names = enumerator.deviceNames
            // The camera is chosen in this order: a deviceId that matches a camera name; otherwise
            // the first back camera for facingMode "environment", or the first front camera for
            // any other value; then any camera; and if there is none, it throws. For example, an
            // unknown deviceId with facingMode "user" picks the first front camera.
            val cameraName = videoConstraints.constraintString("deviceId")?.takeIf { it in names }
                ?: when (videoConstraints.constraintString("facingMode")) {
                    "environment" -> names.firstOrNull(enumerator::isBackFacing)
                    else -> names.firstOrNull(enumerator::isFrontFacing)
                }
                ?: names.firstOrNull()
                ?: throw IllegalStateException("No camera available")
            // Values may be nested, so {"width": {"ideal": 1280}} gives 1280.
            val width = videoConstraints.constraintInt("width") ?: DEFAULT_WIDTH
            val height = videoConstraints.constraintInt("height") ?: DEFAULT_HEIGHT
            val frameRate = videoConstraints.constraintInt("frameRate") ?: DEFAULT_FRAME_RATE
            val cameraCapturer = enumerator.createCapturer(cameraName, null)
            val textureHelper = SurfaceTextureHelper.create("ZenteRex-CameraCapture", eglBase.eglBaseContext)
                ?: throw IllegalStateException("Failed to create SurfaceTextureHelper for the camera")
            val source = peerFactory.createVideoSource(cameraCapturer.isScreencast())
            // The capturer is bound to the helper and the source's observer, and this must happen
            // before startCapture.
            cameraCapturer.initialize(textureHelper, appContext, source.capturerObserver)
            try {
                cameraCapturer.startCapture(width, height, frameRate)
            } catch (e: Exception) {
                // On a failed start, the capturer, helper, source and any audio track and source
                // already created are released, then the error is rethrown as
                // IllegalStateException.
                cameraCapturer.dispose()
                textureHelper.dispose()
                source.dispose()
                audioTrack?.dispose()
                audioSource?.dispose()
                throw IllegalStateException("Failed to start camera $cameraName: ${e.message}", e)
            }
            Logger.d(TAG, "Camera $cameraName capturing ${width}x$height@$frameRate")
            videoSource = source
            capturer = cameraCapturer
            helper = textureHelper
            // The video track is created only after capture has started.
            videoTrack = peerFactory.createVideoTrack("video-$streamId", source).also(nativeStream::addTrack)
        }
        return AndroidMediaStream(nativeStream, audioTrack, audioSource, videoTrack, videoSource, capturer, helper)
    }

    override suspend fun getDisplayMedia(
        permission: ScreenCapturePermissionData,
        width: Int,
        height: Int,
        frameRate: Int,
        onProjectionStopped: (() -> Unit)?,
    ): MediaStream {
        val streamId = "screen-${UUID.randomUUID()}"
        // The capturer comes from the projection permission, and onProjectionStopped is passed
        // through to it.
        val capturer = ScreenCaptureHelper.createScreenCapturer(permission, onProjectionStopped)
        val helper = SurfaceTextureHelper.create("ZenteRex-ScreenCapture", eglBase.eglBaseContext)
            ?: throw IllegalStateException("Failed to create SurfaceTextureHelper for screen capture")
        val source = peerFactory.createVideoSource(true)
        capturer.initialize(helper, appContext, source.capturerObserver)
        try {
            // On a failed start, the capturer, helper and source are released. The local stream is
            // created only after a successful start, so it needs no cleanup.
            capturer.startCapture(width, height, frameRate)
        } catch (e: Exception) {
            capturer.dispose()
            helper.dispose()
            source.dispose()
            throw IllegalStateException("Failed to start screen capture: ${e.message}", e)
        }
        val nativeStream = peerFactory.createLocalMediaStream(streamId)
        val track = peerFactory.createVideoTrack("video-$streamId", source).also(nativeStream::addTrack)
        return AndroidMediaStream(nativeStream, null, null, track, source, capturer, helper)
    }

    override suspend fun enumerateDevices(): List<MediaDeviceInfo> {
        val enumerator = Camera2Enumerator(appContext)
        // Any camera that is not front-facing is labelled "Back camera".
        val cameras = enumerator.deviceNames.map { name ->
            MediaDeviceInfo(
                deviceId = name,
                kind = MediaDeviceKind.VIDEOINPUT,
                label = if (enumerator.isFrontFacing(name)) "Front camera" else "Back camera",
                groupId = "",
            )
        }
        val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Each audio list begins with a synthetic "default" entry, followed by AudioManager
        // devices whose numeric ids become strings. Without an AudioManager, only the default
        // entries remain.
        fun audioDevices(flag: Int, kind: MediaDeviceKind): List<MediaDeviceInfo> =
            listOf(MediaDeviceInfo("default", kind, "Default", "")) +
                audioManager?.getDevices(flag).orEmpty().map { info: AudioDeviceInfo ->
                    MediaDeviceInfo(info.id.toString(), kind, info.productName?.toString().orEmpty(), "")
                }
        // The result lists audio inputs first, then audio outputs, then cameras.
        return audioDevices(AudioManager.GET_DEVICES_INPUTS, MediaDeviceKind.AUDIOINPUT) +
            audioDevices(AudioManager.GET_DEVICES_OUTPUTS, MediaDeviceKind.AUDIOOUTPUT) +
            cameras
    }

    override fun setAudioOutputDevice(deviceId: String): Boolean {
        // Returns false when no AudioManager is available.
        val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        return runCatching {
            // "default" clears any chosen communication device and reports success.
            if (deviceId == "default") {
                audioManager.clearCommunicationDevice()
                true
            } else {
                // Other ids are matched by string against availableCommunicationDevices. An id
                // that is not listed there returns false.
                val output = audioManager.availableCommunicationDevices.firstOrNull { it.id.toString() == deviceId }
                output != null && audioManager.setCommunicationDevice(output)
            }
        }.onFailure { Logger.w(TAG, "Audio output $deviceId not set: ${it.message}") }
            .getOrDefault(false)
    }

    override suspend fun createWhiteboardStream(
        width: Int,
        height: Int,
        frameRate: Int,
        useImageBackgroundProvider: () -> Boolean,
        shapesProvider: () -> List<*>,
    ): MediaStream = coroutineScope {
        // Inside coroutineScope, this is a CoroutineScope, so the call resolves to a six-argument
        // scope extension of the same name rather than to this method. It receives this device.
        this.createWhiteboardStream(
            width,
            height,
            frameRate,
            this@AndroidWebRtcDevice,
            useImageBackgroundProvider,
            shapesProvider,
        )
    }

    override fun close() {
        // Each producer is closed with its failure ignored, before the native device, factory and
        // EGL context are disposed.
        activeProducers.forEach { runCatching { it.close() } }
        device.dispose()
        peerFactory.dispose()
        eglBase.release()
    }

    /**
     * This stream owns the native stream, the sources, the capturer and the helper handed to it.
     * It is built from other files through device.AndroidMediaStream.
     */
    inner class AndroidMediaStream(
        val mediaStream: NativeMediaStream,
        val audioTrack: AudioTrack?,
        val audioSource: AudioSource?,
        val videoTrack: VideoTrack?,
        val videoSource: VideoSource?,
        val videoCapturer: VideoCapturer?,
        val surfaceTextureHelper: SurfaceTextureHelper?,
    ) : MediaStream {
        /**
         * Set once by stop; after that, active reads false and further stop calls do nothing.
         */
        @Volatile
        private var stopped = false

        override val id: String get() = mediaStream.id

        /**
         * The stream is active only when it has not been stopped and at least one audio or video
         * track is LIVE.
         */
        override val active: Boolean
            get() = !stopped && (mediaStream.audioTracks + mediaStream.videoTracks)
                .any { it.state() == org.webrtc.MediaStreamTrack.State.LIVE }

        /**
         * Every read wraps the native tracks anew. The wrappers compare equal by native identity,
         * and each carries the hook that releases this stream's sources.
         */
        override val audioTracks: List<MediaStreamTrack>
            get() = mediaStream.audioTracks.map(::wrap)

        override val videoTracks: List<MediaStreamTrack>
            get() = mediaStream.videoTracks.map(::wrap)

        override val tracks: List<MediaStreamTrack> get() = audioTracks + videoTracks

        override fun addTrack(track: MediaStreamTrack) {
            // Tracks already in the stream are not added a second time, and tracks that are
            // neither audio nor video are ignored.
            when (val native = track.nativeTrack()) {
                is AudioTrack -> if (native !in mediaStream.audioTracks) mediaStream.addTrack(native)
                is VideoTrack -> if (native !in mediaStream.videoTracks) mediaStream.addTrack(native)
            }
        }

        override fun removeTrack(track: MediaStreamTrack) {
            when (val native = track.nativeTrack()) {
                is AudioTrack -> mediaStream.removeTrack(native)
                is VideoTrack -> mediaStream.removeTrack(native)
            }
        }

        override fun stop() {
            if (stopped) return
            stopped = true
            // The native stream is disposed first, then the video capture chain, then the audio
            // source.
            mediaStream.dispose()
            releaseVideoCapture()
            audioSource?.dispose()
        }

        private fun wrap(track: org.webrtc.MediaStreamTrack) = AndroidMediaStreamTrack(track) {
            // Stopping this stream's own video track releases the capture chain, and stopping its
            // audio track disposes the audio source. Other tracks get no extra cleanup.
            when {
                track === videoTrack -> releaseVideoCapture()
                track === audioTrack -> audioSource?.dispose()
            }
        }

        private fun releaseVideoCapture() {
            // A stopCapture failure is ignored so the disposal steps after it still run.
            runCatching { videoCapturer?.stopCapture() }
            videoCapturer?.dispose()
            videoSource?.dispose()
            surfaceTextureHelper?.dispose()
        }
    }

    private companion object {
        const val TAG = "AndroidWebRtcDevice"
        /**
         * These are the capture size and rate used when the constraints give no value.
         */
        const val DEFAULT_WIDTH = 640
        const val DEFAULT_HEIGHT = 480
        const val DEFAULT_FRAME_RATE = 30
    }
}

/**
 * A nested constraint is resolved by taking the first present value among exact, ideal, max and
 * min. For example, {"min": 15, "max": 30} gives 30, and a plain value is returned as it is.
 */
private fun Map<*, *>.constraintValue(key: String): Any? = when (val value = this[key]) {
    is Map<*, *> -> value["exact"] ?: value["ideal"] ?: value["max"] ?: value["min"]
    else -> value
}

/**
 * Numbers are truncated, so 29.97 becomes 29, and numeric strings are parsed. A string such as
 * "30fps" gives null, so the default is used.
 */
private fun Map<*, *>.constraintInt(key: String): Int? = when (val value = constraintValue(key)) {
    is Number -> value.toInt()
    is String -> value.toIntOrNull()
    else -> null
}

/**
 * Any resolved value is turned into a string, and null stays null.
 */
private fun Map<*, *>.constraintString(key: String): String? = constraintValue(key)?.toString()
