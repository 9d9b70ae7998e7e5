/*
 * Stops the recording on the server, then resets the local recording state. It refuses when no
 * recording is running or no socket is available, and if the server refuses, every flag keeps its
 * value. After a successful acknowledgement it cancels the timer, clears the recorded time and
 * flags, and stops the whiteboard canvas stream if one was being recorded.
 */
package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.methods.utils.ackReason
import com.zenterex.sdk.methods.utils.ackSucceeded
import com.zenterex.sdk.methods.utils.emitAndAwaitAck
import com.zenterex.sdk.methods.whiteboard_methods.StopCanvasStreamOptions
import com.zenterex.sdk.methods.whiteboard_methods.stopCanvasStream
import com.zenterex.sdk.util.Logger

suspend fun stopRecording(options: StopRecordingOptions): Boolean {
    // Unlike the other recording functions, this uses the parameters as given and not
    // updatedAllParams.
    val parameters = options.parameters
    val showAlert = parameters.showAlert

    // A paused recording still counts as started, so it can be stopped without resuming it first.
    if (!parameters.recordStarted || parameters.recordStopped) {
        showAlert?.invoke("Recording has not started yet.", "danger", 3000)
        return false
    }
    val socket = recordingSocket(parameters.socket, parameters.localSocket)
    if (socket == null) {
        showAlert?.invoke("Not connected to the server.", "danger", 3000)
        return false
    }

    val ack = socket.emitAndAwaitAck("stopRecord", mapOf("roomName" to parameters.roomName))
    if (!ack.ackSucceeded()) {
        showAlert?.invoke(ack.ackReason() ?: "Recording could not be stopped.", "danger", 3000)
        return false
    }

    // The timer is cleared only after the server accepts, so a refused stop leaves the ticker
    // counting.
    parameters.recordTimerJob?.cancel()
    parameters.updateRecordTimerJob(null)
    parameters.updateIsTimerRunning(false)
    parameters.updateRecordElapsedTime(0)
    parameters.updateRecordStartTime(0L)
    parameters.updateRecordingProgressTime("00:00:00")

    parameters.updateRecordStopped(true)
    parameters.updateRecordStarted(false)
    parameters.updateRecordPaused(false)
    parameters.updateRecordResumed(false)
    parameters.updateStartReport(false)
    parameters.updateEndReport(true)
    parameters.updateShowRecordButtons(false)
    parameters.updateCanRecord(false)
    parameters.updateCanPauseResume(false)
    parameters.updateRecordState("green")
    // These setters are nullable here and are skipped when absent; the pause count goes back to 0
    // for the next recording.
    parameters.updateClearedToRecord?.invoke(false)
    parameters.updateClearedToResume?.invoke(false)
    parameters.updatePauseRecordCount?.invoke(0)
    parameters.updateIsRecordingModalVisible(false)

    // The canvas stream only exists for recording a whiteboard, so it ends with the recording.
    if (parameters.whiteboardStarted && !parameters.whiteboardEnded && parameters.recordingMediaOptions == "video") {
        // Nothing is stopped when the parameters cannot be seen as canvas-stream parameters.
        parameters.asStopCanvasStreamParameters()?.let { stopParameters ->
            runCatching { stopCanvasStream(StopCanvasStreamOptions(stopParameters)) }
                .onFailure { Logger.e("StopRecording", "Canvas stream stop failed: ${it.message}") }
        }
    }

    showAlert?.invoke("Recording stopped.", "success", 2000)
    return true
}
