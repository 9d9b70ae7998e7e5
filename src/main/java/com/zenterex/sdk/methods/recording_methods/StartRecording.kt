/*
 * Starts or resumes the recording on the server. Guards run first: a recording already running,
 * unconfirmed settings, the needed camera or microphone being off, or no socket each end with a
 * danger alert and false. The event is then sent and its acknowledgement awaited. Only on success
 * are the recording flags set, the timer started or resumed, the whiteboard canvas captured when
 * needed and rePort called. A failure of the canvas or rePort step is logged and does not undo the
 * start.
 */
package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.consumers.RePortOptions
import com.zenterex.sdk.methods.utils.ackReason
import com.zenterex.sdk.methods.utils.ackSucceeded
import com.zenterex.sdk.methods.utils.emitAndAwaitAck
import com.zenterex.sdk.methods.whiteboard_methods.CaptureCanvasStreamOptions
import com.zenterex.sdk.methods.whiteboard_methods.captureCanvasStream
import com.zenterex.sdk.util.Logger

suspend fun startRecording(options: StartRecordingOptions): Boolean {
    val parameters = options.parameters.updatedAllParams
    val showAlert = parameters.showAlert

    // Running means started and neither paused nor stopped; a paused recording passes this guard
    // and is resumed below.
    if (parameters.recordStarted && !parameters.recordPaused && !parameters.recordStopped) {
        showAlert?.invoke("Recording is already in progress.", "danger", 3000)
        return false
    }
    if (!parameters.confirmedToRecord) {
        showAlert?.invoke("You must confirm the recording settings before you can start recording.", "danger", 3000)
        return false
    }
    // A media option other than "video" or "audio" skips both device checks.
    if (parameters.recordingMediaOptions == "video" && !parameters.videoAlreadyOn) {
        showAlert?.invoke("You must turn on your video before you can start a video recording.", "danger", 3000)
        return false
    }
    if (parameters.recordingMediaOptions == "audio" && !parameters.audioAlreadyOn) {
        showAlert?.invoke("You must turn on your audio before you can start an audio recording.", "danger", 3000)
        return false
    }
    val socket = recordingSocket(parameters.socket, parameters.localSocket)
    if (socket == null) {
        showAlert?.invoke("Not connected to the server.", "danger", 3000)
        return false
    }

    // A paused recording is resumed; anything else (never started, or stopped) starts afresh.
    val resuming = parameters.recordStarted && parameters.recordPaused && !parameters.recordStopped
    // Example: started and paused sends "resumeRecord"; started and stopped sends "startRecord".
    val event = if (resuming) "resumeRecord" else "startRecord"
    val ack = socket.emitAndAwaitAck(
        event,
        mapOf(
            "roomName" to parameters.roomName,
            "userRecordingParams" to parameters.userRecordingParams.toMap(),
        ),
    )
    // On refusal only clearedToRecord is cleared, and the other recording flags keep their earlier
    // values; the server's reason is shown when it gives one.
    if (!ack.ackSucceeded()) {
        parameters.updateClearedToRecord(false)
        showAlert?.invoke(ack.ackReason() ?: "Recording could not be started.", "danger", 3000)
        return false
    }

    parameters.updateClearedToRecord(true)
    parameters.updateRecordStopped(false)
    parameters.updateRecordStarted(true)
    parameters.updateRecordPaused(false)
    // True only when this call resumed a paused recording.
    parameters.updateRecordResumed(resuming)
    parameters.updateStartReport(true)
    parameters.updateEndReport(false)
    parameters.updateCanRecord(true)
    parameters.updateIsRecordingModalVisible(false)

    // Read again so that the timer calls and the whiteboard check see the flags set above rather
    // than the values from entry.
    val current = parameters.updatedAllParams
    // The same flag that chose the event chooses the resume or the start timer.
    if (resuming) {
        current.recordResumeTimer(RecordResumeTimerOptions(current))
    } else {
        current.recordStartTimer(RecordStartTimerOptions(current))
    }

    // A whiteboard being shown is recorded through its canvas stream.
    if (current.whiteboardStarted && !current.whiteboardEnded && current.recordingMediaOptions == "video") {
        // A canvas failure is caught here because the server has already accepted the recording.
        runCatching { captureCanvasStream(CaptureCanvasStreamOptions(parameters = current, start = true)) }
            .onFailure { Logger.e("StartRecording", "Canvas stream failed: ${it.message}") }
    }
    // Runs after every successful start or resume, with restart false; a failure is only logged.
    runCatching { current.rePort(RePortOptions(restart = false, parameters = current)) }
        .onFailure { Logger.e("StartRecording", "rePort failed: ${it.message}") }

    showAlert?.invoke(if (resuming) "Recording resumed." else "Recording started.", "success", 2000)
    return true
}
