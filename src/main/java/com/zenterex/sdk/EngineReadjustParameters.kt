/*
 * Adapts one ZenterexParameters object to the ReadjustParameters and
 * PrepopulateUserMediaParameters interfaces without copying any state. Layout values such as
 * eventType, mainHeightWidth and lockScreen are read straight from backing. Participant, stream,
 * screen and main-window members are forwarded to an EnginePrepopulateUserMediaParameters built
 * over the same backing. Every property is a getter, so each read asks backing or delegate again
 * instead of returning a value fixed at construction. The prepopulateUserMedia lambda discards
 * whatever parameters the caller placed in its options and substitutes a new adapter over backing,
 * so readjustment and prepopulation both work from one source of state.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.AudioDecibels
import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.consumers.PrepopulateUserMediaParameters
import com.zenterex.sdk.consumers.ReadjustParameters
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.model.Stream
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.ui.ZenteRexUIComponent
import com.zenterex.sdk.webrtc.MediaStream

/**
 * backing is the single owner of state; apart from delegate, this class holds no fields of its
 * own.
 */
class EngineReadjustParameters(
    private val backing: ZenterexParameters,
) : ReadjustParameters, PrepopulateUserMediaParameters {
    /**
     * Created once per instance; every forwarded member further down reads through this same
     * object.
     */
    private val delegate = EnginePrepopulateUserMediaParameters(backing)

    /**
     * Members from here through updatedAllParams come directly from backing rather than through
     * delegate.
     */
    override val eventType: EventType
        get() = backing.eventType

    override val shareScreenStarted: Boolean get() = backing.shareScreenStarted
    override val shared: Boolean get() = backing.shared
    override val mainHeightWidth: Double get() = backing.mainHeightWidth
    override val prevMainHeightWidth: Double get() = backing.prevMainHeightWidth
    override val hostLabel: String get() = backing.hostLabel
    override val firstRound: Boolean get() = backing.firstRound
    override val lockScreen: Boolean get() = backing.lockScreen
    /**
     * Hands out backing's own callback unchanged, so a change made through it is made on backing
     * itself.
     */
    override val updateMainHeightWidth: (Double) -> Unit get() = backing.updateMainHeightWidth
    // Runs prepopulation with parameters rebuilt from the backing state.
    override val prepopulateUserMedia: suspend (PrepopulateUserMediaOptions) -> Unit
        get() = { options ->
            com.zenterex.sdk.consumers.prepopulateUserMedia(
                options.copy(parameters = EnginePrepopulateUserMediaParameters(backing)),
            )
        }
    /**
     * Returns this object rather than a fresh snapshot; because all reads are getters, callers
     * asking for updated parameters still read whatever backing holds at that moment.
     */
    override val updatedAllParams: ReadjustParameters get() = this

    /**
     * From here to the end, each member forwards unchanged to delegate, so its value depends on
     * EnginePrepopulateUserMediaParameters.
     */
    override val participants: List<Participant> get() = delegate.participants
    override val allVideoStreams: List<Stream?> get() = delegate.allVideoStreams
    override val islevel: String get() = delegate.islevel
    override val member: String get() = delegate.member
    override val screenId: String? get() = delegate.screenId
    override val forceFullDisplay: Boolean get() = delegate.forceFullDisplay
    override val socket: SocketManager? get() = delegate.socket
    override val localSocket: SocketManager? get() = delegate.localSocket
    override val updateMainWindow: Boolean get() = delegate.updateMainWindow
    override val mainScreenFilled: Boolean get() = delegate.mainScreenFilled
    override val adminOnMainScreen: Boolean get() = delegate.adminOnMainScreen
    override val mainScreenPerson: String get() = delegate.mainScreenPerson
    override val videoAlreadyOn: Boolean get() = delegate.videoAlreadyOn
    override val audioAlreadyOn: Boolean get() = delegate.audioAlreadyOn
    override val oldAllStreams: List<Stream?> get() = delegate.oldAllStreams
    override val screenForceFullDisplay: Boolean get() = delegate.screenForceFullDisplay
    override val localStreamScreen: MediaStream? get() = delegate.localStreamScreen
    override val remoteScreenStream: List<Stream?> get() = delegate.remoteScreenStream
    override val localStreamVideo: MediaStream? get() = delegate.localStreamVideo
    /**
     * A function rather than a property, so delegate performs the wide-screen check again at each
     * call.
     */
    override fun isWideScreen(): Boolean = delegate.isWideScreen()
    override val localUIMode: Boolean get() = delegate.localUIMode
    override val whiteboardStarted: Boolean get() = delegate.whiteboardStarted
    override val whiteboardEnded: Boolean get() = delegate.whiteboardEnded
    override val virtualStream: Any? get() = delegate.virtualStream
    override val keepBackground: Boolean get() = delegate.keepBackground
    override val annotateScreenStream: Boolean get() = delegate.annotateScreenStream
    override val audioDecibels: List<AudioDecibels> get() = delegate.audioDecibels
    /**
     * These update callbacks are delegate's function values returned as they are; invoking one
     * performs delegate's update.
     */
    override val updateMainScreenPerson: (String) -> Unit get() = delegate.updateMainScreenPerson
    override val updateMainScreenFilled: (Boolean) -> Unit get() = delegate.updateMainScreenFilled
    override val updateAdminOnMainScreen: (Boolean) -> Unit get() = delegate.updateAdminOnMainScreen
    override val updateScreenForceFullDisplay: (Boolean) -> Unit get() = delegate.updateScreenForceFullDisplay
    override val updateUpdateMainWindow: (Boolean) -> Unit get() = delegate.updateUpdateMainWindow
    override val updateShowAlert: (ShowAlert?) -> Unit get() = delegate.updateShowAlert
    override val updateMainGridStream: (List<ZenteRexUIComponent?>) -> Unit get() = delegate.updateMainGridStream
}
