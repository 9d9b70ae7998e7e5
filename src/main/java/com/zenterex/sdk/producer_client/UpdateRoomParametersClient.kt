/*
 * Copies the join response held in the parameters into individual room settings through the update
 * callbacks. With no response it does nothing. With no meeting room params it stops after
 * capabilities, receive IPs, recording params and secure code.
 */
package com.zenterex.sdk.producer_client

fun updateRoomParametersClient(options: UpdateRoomParametersClientOptions) {
    val parameters = options.parameters
    val data = parameters.roomData ?: return

    parameters.updateRouterRtpCapabilities(data.rtpCapabilities)
    parameters.updateRoomRecvIPs(data.roomRecvIPs)
    data.recordingParams?.let { parameters.updateRecordingParams(it) }
    data.secureCode?.let { parameters.updateSecureCode(it) }

    val room = data.meetingRoomParams ?: return
    parameters.updateMeetingRoomParams(room)
    // Host values apply when islevel is "2" or the response says isHost, so a host gets
    // targetOrientationHost and targetResolutionHost.
    val isHost = parameters.islevel == "2" || data.isHost == true
    parameters.updateEventType(room.type)
    parameters.updateItemPageLimit(room.itemPageLimit)
    parameters.updateAudioOnlyRoom(room.mediaType == "audio")
    parameters.updateTargetOrientation(if (isHost) room.targetOrientationHost else room.targetOrientation)
    parameters.updateTargetResolution(if (isHost) room.targetResolutionHost else room.targetResolution)
    parameters.updateAudioSetting(room.audioSetting)
    parameters.updateVideoSetting(room.videoSetting)
    parameters.updateScreenshareSetting(room.screenshareSetting)
    parameters.updateChatSetting(room.chatSetting)
}
