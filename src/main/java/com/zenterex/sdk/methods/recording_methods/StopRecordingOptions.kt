/*
 * Holds a StopRecordingParameters as one value with data-class equality.
 */
package com.zenterex.sdk.methods.recording_methods

data class StopRecordingOptions(val parameters: StopRecordingParameters)
