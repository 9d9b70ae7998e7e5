/*
 * State that switchVideo reads and updates: the device, the video stream and its two producers,
 * the room, permission and recording flags that can refuse a switch, and the chosen camera IDs.
 */
package com.zenterex.sdk.methods.stream_methods

import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcDevice
import com.zenterex.sdk.webrtc.WebRtcProducer

interface SwitchVideoParameters {
    val device: WebRtcDevice?
    val localStreamVideo: MediaStream?
    val videoProducer: WebRtcProducer?
    val localVideoProducer: WebRtcProducer?
    val videoAlreadyOn: Boolean
    val audioOnlyRoom: Boolean
    val recordStarted: Boolean
    val recordResumed: Boolean
    val recordStopped: Boolean
    val recordPaused: Boolean
    val recordingMediaOptions: String
    val userDefaultVideoInputDevice: String
    /**
     * Compared with the requested ID; an equal ID makes the switch do nothing.
     */
    val defVideoID: String
    val allowed: Boolean
    val showAlert: ShowAlert?

    val updateLocalStreamVideo: (MediaStream?) -> Unit
    val updateDefVideoID: (String) -> Unit
    /**
     * Receives the device that was selected before the switch.
     */
    val updatePrevVideoInputDevice: (String) -> Unit
    val updateUserDefaultVideoInputDevice: (String) -> Unit
    val updateIsMediaSettingsModalVisible: (Boolean) -> Unit

    val updatedAllParams: SwitchVideoParameters
}
