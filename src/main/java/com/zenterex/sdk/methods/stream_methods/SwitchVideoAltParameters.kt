/*
 * State that switchVideoAlt reads and updates: the device, the video stream and its producers, the
 * room and recording flags that can block a switch, camera permission, and the current and
 * previous facing modes.
 */
package com.zenterex.sdk.methods.stream_methods

import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcDevice
import com.zenterex.sdk.webrtc.WebRtcProducer

interface SwitchVideoAltParameters {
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
    val allowed: Boolean
    /**
     * The mode toggled by switchVideoAlt and restored when a recapture fails.
     */
    val currentFacingMode: String
    val prevFacingMode: String
    val showAlert: ShowAlert?

    val updateLocalStreamVideo: (MediaStream?) -> Unit
    val updateCurrentFacingMode: (String) -> Unit
    val updatePrevFacingMode: (String) -> Unit
    val updateIsMediaSettingsModalVisible: (Boolean) -> Unit

    val updatedAllParams: SwitchVideoAltParameters
}
