package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager

/**
 * Parameters for [trigger]: what is needed to send the recording's layout to the server.
 */
interface TriggerParameters {
    val socket: SocketManager?
    val localSocket: SocketManager?
    val roomName: String
    val screenStates: List<Any>
    val participants: List<Any>
    /** Seconds timestamp of the last layout sent, or null before the first one. */
    val updateDateState: Int?
    val lastUpdate: Int?
    val nForReadjust: Int?
    val eventType: EventType
    val shared: Boolean
    val shareScreenStarted: Boolean
    val whiteboardStarted: Boolean
    val whiteboardEnded: Boolean
    val showAlert: ShowAlert?

    fun updateUpdateDateState(timestamp: Int?)
    fun updateLastUpdate(lastUpdate: Int?)
    fun updateNForReadjust(nForReadjust: Int)

    /** Main/other split in percent for the given layout; see [autoAdjust]. */
    suspend fun autoAdjust(options: AutoAdjustOptions): Result<List<Int>>

    /** Parameters with the latest state; views that read live state return themselves. */
    fun getUpdatedAllParams(): TriggerParameters = this
}
