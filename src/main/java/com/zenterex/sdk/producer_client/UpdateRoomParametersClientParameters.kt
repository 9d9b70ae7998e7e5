/*
 * State and setters used by updateRoomParametersClient. It reads roomData and islevel, then pushes
 * each derived room setting through its own callback.
 */
package com.zenterex.sdk.producer_client

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.MeetingRoomParams
import com.zenterex.sdk.model.UserRecordingParams
import com.zenterex.sdk.socket.ResponseJoinRoom
import com.zenterex.sdk.webrtc.RtpCapabilities

interface UpdateRoomParametersClientParameters {
    /**
     * Null means there is no join response yet, and updateRoomParametersClient then changes
     * nothing.
     */
    val roomData: ResponseJoinRoom?
    val islevel: String
    val updateRouterRtpCapabilities: (RtpCapabilities?) -> Unit
    val updateRoomRecvIPs: (List<String>) -> Unit
    /**
     * Declared nullable, though updateRoomParametersClient passes only non-null values here and to
     * updateRecordingParams.
     */
    val updateMeetingRoomParams: (MeetingRoomParams?) -> Unit
    val updateRecordingParams: (UserRecordingParams?) -> Unit
    val updateSecureCode: (String) -> Unit
    val updateEventType: (EventType) -> Unit
    val updateItemPageLimit: (Int) -> Unit
    val updateAudioOnlyRoom: (Boolean) -> Unit
    val updateTargetOrientation: (String) -> Unit
    val updateTargetResolution: (String) -> Unit
    val updateAudioSetting: (String) -> Unit
    val updateVideoSetting: (String) -> Unit
    val updateScreenshareSetting: (String) -> Unit
    val updateChatSetting: (String) -> Unit
}
