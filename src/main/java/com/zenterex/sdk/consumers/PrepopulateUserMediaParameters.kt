/*
 * Room and UI state that prepopulateUserMedia reads, plus the setters it writes its choice
 * through.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.model.Stream
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.ui.ZenteRexUIComponent
import com.zenterex.sdk.webrtc.MediaStream

interface PrepopulateUserMediaParameters {
    val participants: List<Participant>
    /**
     * Entries may be null and are skipped when matching by producer id.
     */
    val allVideoStreams: List<Stream?>
    val islevel: String
    val member: String
    /**
     * Null or empty means no remote screen producer is known.
     */
    val screenId: String?
    val forceFullDisplay: Boolean
    val socket: SocketManager?
    val localSocket: SocketManager?
    val updateMainWindow: Boolean
    val mainScreenFilled: Boolean
    val adminOnMainScreen: Boolean
    val mainScreenPerson: String
    val videoAlreadyOn: Boolean
    val audioAlreadyOn: Boolean
    val oldAllStreams: List<Stream?>
    val screenForceFullDisplay: Boolean
    val localStreamScreen: MediaStream?
    val remoteScreenStream: List<Stream?>
    val localStreamVideo: MediaStream?
    fun isWideScreen(): Boolean
    val localUIMode: Boolean
    val whiteboardStarted: Boolean
    val whiteboardEnded: Boolean
    /**
     * Typed as Any and used as video only when it is a MediaStream.
     */
    val virtualStream: Any?
    val keepBackground: Boolean
    val annotateScreenStream: Boolean
    /**
     * Used to pick the loudest participant when no host or named participant is found.
     */
    val audioDecibels: List<AudioDecibels>
    val eventType: EventType
    val shareScreenStarted: Boolean
    val shared: Boolean

    /**
     * Receives the chosen name, or an empty string when nobody is chosen.
     */
    val updateMainScreenPerson: (String) -> Unit
    val updateMainScreenFilled: (Boolean) -> Unit
    val updateAdminOnMainScreen: (Boolean) -> Unit
    val updateScreenForceFullDisplay: (Boolean) -> Unit
    val updateUpdateMainWindow: (Boolean) -> Unit
    val updateShowAlert: (ShowAlert?) -> Unit
    /**
     * Receives a list holding the single main card, or an empty list.
     */
    val updateMainGridStream: (List<ZenteRexUIComponent?>) -> Unit
}
