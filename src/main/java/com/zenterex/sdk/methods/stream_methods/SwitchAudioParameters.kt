/*
 * State that switchAudio reads and updates: the WebRTC device, the local stream and its two audio
 * producers, the recording flags that block a switch, and the chosen microphone IDs.
 */
package com.zenterex.sdk.methods.stream_methods

import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcDevice
import com.zenterex.sdk.webrtc.WebRtcProducer

interface SwitchAudioParameters {
    val device: WebRtcDevice?
    val localStream: MediaStream?
    val audioProducer: WebRtcProducer?
    val localAudioProducer: WebRtcProducer?
    val audioAlreadyOn: Boolean
    val recordStarted: Boolean
    val recordResumed: Boolean
    val recordStopped: Boolean
    val recordPaused: Boolean
    val userDefaultAudioInputDevice: String
    val defAudioID: String
    val showAlert: ShowAlert?

    val updateLocalStream: (MediaStream?) -> Unit
    val updateDefAudioID: (String) -> Unit
    val updatePrevAudioInputDevice: (String) -> Unit
    val updateUserDefaultAudioInputDevice: (String) -> Unit

    val updatedAllParams: SwitchAudioParameters
}
