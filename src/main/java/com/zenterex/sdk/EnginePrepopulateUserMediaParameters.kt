/*
 * Adapts a ZenterexParameters store to the PrepopulateUserMediaParameters interface that the media
 * prepopulation step reads. Each property is a custom getter, so each read goes back to the store
 * and sees values written after this object was built. The update lambdas are also fetched from
 * the store at the moment they are read. The engine builds a fresh instance for each call, but an
 * instance would stay current anyway because it copies nothing.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.AudioDecibels
import com.zenterex.sdk.consumers.PrepopulateUserMediaParameters
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.model.Stream
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.ui.ZenteRexUIComponent
import com.zenterex.sdk.webrtc.MediaStream

/**
 * Holds no state of its own: backing is its only field, and every read and callback goes through
 * it.
 */
class EnginePrepopulateUserMediaParameters(
    private val backing: ZenterexParameters,
) : PrepopulateUserMediaParameters {
    override val participants: List<Participant> get() = backing.participants
    override val allVideoStreams: List<Stream?> get() = backing.allVideoStreams
    override val islevel: String get() = backing.islevel
    override val member: String get() = backing.member
    override val screenId: String? get() = backing.screenId
    override val forceFullDisplay: Boolean get() = backing.forceFullDisplay
    override val socket: SocketManager? get() = backing.socket
    override val localSocket: SocketManager? get() = backing.localSocket
    override val updateMainWindow: Boolean get() = backing.updateMainWindow
    override val mainScreenFilled: Boolean get() = backing.mainScreenFilled
    override val adminOnMainScreen: Boolean get() = backing.adminOnMainScreen
    override val mainScreenPerson: String get() = backing.mainScreenPerson
    override val videoAlreadyOn: Boolean get() = backing.videoAlreadyOn
    override val audioAlreadyOn: Boolean get() = backing.audioAlreadyOn
    override val oldAllStreams: List<Stream?> get() = backing.oldAllStreams
    override val screenForceFullDisplay: Boolean get() = backing.screenForceFullDisplay
    override val localStreamScreen: MediaStream? get() = backing.localStreamScreen
    override val remoteScreenStream: List<Stream?> get() = backing.remoteScreenStream
    override val localStreamVideo: MediaStream? get() = backing.localStreamVideo
    /**
     * A function rather than a property, so the wide-screen check runs against the store each time
     * it is called instead of being read once.
     */
    override fun isWideScreen(): Boolean = backing.isWideScreen()
    override val localUIMode: Boolean get() = backing.localUIMode
    override val whiteboardStarted: Boolean get() = backing.whiteboardStarted
    override val whiteboardEnded: Boolean get() = backing.whiteboardEnded
    override val virtualStream: Any? get() = backing.virtualStream
    override val keepBackground: Boolean get() = backing.keepBackground
    override val annotateScreenStream: Boolean get() = backing.annotateScreenStream
    override val audioDecibels: List<AudioDecibels> get() = backing.audioDecibels
    override val eventType: EventType get() = backing.eventType
    override val shareScreenStarted: Boolean get() = backing.shareScreenStarted
    override val shared: Boolean get() = backing.shared
    /**
     * Reading one of these returns the store's current lambda, not a copy taken at construction.
     * If a callback is replaced in the store, the change takes effect here too.
     */
    override val updateMainScreenPerson: (String) -> Unit get() = backing.updateMainScreenPerson
    override val updateMainScreenFilled: (Boolean) -> Unit get() = backing.updateMainScreenFilled
    override val updateAdminOnMainScreen: (Boolean) -> Unit get() = backing.updateAdminOnMainScreen
    override val updateScreenForceFullDisplay: (Boolean) -> Unit get() = backing.updateScreenForceFullDisplay
    override val updateUpdateMainWindow: (Boolean) -> Unit get() = backing.updateUpdateMainWindow
    override val updateShowAlert: (ShowAlert?) -> Unit get() = backing.updateShowAlert
    override val updateMainGridStream: (List<ZenteRexUIComponent?>) -> Unit get() = backing.updateMainGridStream
}
