/*
 * Wraps the parameters that confirmRecording reads and updates.
 */
package com.zenterex.sdk.methods.recording_methods

data class ConfirmRecordingOptions(val parameters: ConfirmRecordingParameters)
