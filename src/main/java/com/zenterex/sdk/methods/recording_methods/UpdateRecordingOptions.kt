/*
 * Wraps the recording update parameters in a single options value.
 */
package com.zenterex.sdk.methods.recording_methods

data class UpdateRecordingOptions(val parameters: UpdateRecordingParameters)
