/*
 * Sockets, room, layout lists, share and whiteboard flags that trigger reads. It also supplies
 * autoAdjust and the callbacks that store update times and the readjust counter.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager

interface TriggerParameters {
    val socket: SocketManager?
    val localSocket: SocketManager?
    val roomName: String
    /**
     * Untyped lists: trigger uses only the ScreenState entries and the participant count.
     */
    val screenStates: List<Any>
    val participants: List<Any>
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

    suspend fun autoAdjust(options: AutoAdjustOptions): Result<List<Int>>

    /**
     * By default returns this same instance, which trigger then reads from.
     */
    fun getUpdatedAllParams(): TriggerParameters = this
}
