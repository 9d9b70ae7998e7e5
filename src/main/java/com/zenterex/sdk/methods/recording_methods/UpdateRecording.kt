/*
 * Toggles a running recording between paused and resumed. When it is not paused, the pause limit
 * is checked, "pauseRecord" is sent, and on acknowledgement the ticker stops, the pause count
 * rises by one and the state turns yellow. When it is paused, the resume limit is checked,
 * "resumeRecord" is sent with the recording parameters, and on acknowledgement the state turns red
 * and the ticker resumes. A refusal at any step leaves the flags unchanged and returns false.
 */
package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.methods.utils.ackReason
import com.zenterex.sdk.methods.utils.ackSucceeded
import com.zenterex.sdk.methods.utils.emitAndAwaitAck

suspend fun updateRecording(options: UpdateRecordingOptions): Boolean {
    val parameters = options.parameters.updatedAllParams
    val showAlert = parameters.showAlert

    if (!parameters.recordStarted || parameters.recordStopped) {
        showAlert?.invoke("Recording has not started yet.", "danger", 3000)
        return false
    }
    val socket = recordingSocket(parameters.socket, parameters.localSocket)
    if (socket == null) {
        showAlert?.invoke("Not connected to the server.", "danger", 3000)
        return false
    }

    // The branch is chosen by recordPaused alone; recordResumed is not consulted.
    if (!parameters.recordPaused) {
        val allowed = checkPauseState(
            CheckPauseStateOptions(
                recordingMediaOptions = parameters.recordingMediaOptions,
                recordingVideoPausesLimit = parameters.recordingVideoPausesLimit,
                recordingAudioPausesLimit = parameters.recordingAudioPausesLimit,
                pauseRecordCount = parameters.pauseRecordCount,
                showAlert = showAlert,
            ),
        )
        // checkPauseState has already shown its own alert, so none is added here.
        if (!allowed) return false

        val ack = socket.emitAndAwaitAck("pauseRecord", mapOf("roomName" to parameters.roomName))
        if (!ack.ackSucceeded()) {
            showAlert?.invoke(ack.ackReason() ?: "Recording could not be paused.", "danger", 3000)
            return false
        }
        // Stopped only after the server accepted the pause, and before the flags change.
        stopRecordTicker(parameters)
        parameters.updateRecordPaused(true)
        parameters.updateRecordResumed(false)
        // Example: with a video limit of 2, two pauses take the count from 0 to 2, and a third
        // pause is then refused because 2 is not below 2.
        parameters.updatePauseRecordCount(parameters.pauseRecordCount + 1)
        parameters.updateRecordState("yellow")
        parameters.updateIsRecordingModalVisible(false)
        showAlert?.invoke("Recording paused.", "success", 2000)
        return true
    }

    val allowed = checkResumeState(
        CheckResumeStateOptions(
            recordingMediaOptions = parameters.recordingMediaOptions,
            recordingVideoPausesLimit = parameters.recordingVideoPausesLimit,
            recordingAudioPausesLimit = parameters.recordingAudioPausesLimit,
            pauseRecordCount = parameters.pauseRecordCount,
        ),
    )
    // checkResumeState shows nothing itself, so the alert is raised here.
    if (!allowed) {
        showAlert?.invoke("This recording can no longer be resumed; you can stop it.", "danger", 3000)
        return false
    }
    val ack = socket.emitAndAwaitAck(
        "resumeRecord",
        mapOf(
            "roomName" to parameters.roomName,
            "userRecordingParams" to parameters.userRecordingParams.toMap(),
        ),
    )
    if (!ack.ackSucceeded()) {
        showAlert?.invoke(ack.ackReason() ?: "Recording could not be resumed.", "danger", 3000)
        return false
    }
    parameters.updateRecordPaused(false)
    parameters.updateRecordResumed(true)
    parameters.updateClearedToResume(true)
    parameters.updateRecordState("red")
    parameters.updateIsRecordingModalVisible(false)
    // The state must be read again: recordResumeTimer returns false without launching while
    // recordPaused is still true.
    recordResumeTimer(RecordResumeTimerOptions(parameters.updatedAllParams))
    showAlert?.invoke("Recording resumed.", "success", 2000)
    return true
}
