/*
 * Holds a StartRecordingParameters as one value with data-class equality.
 */
package com.zenterex.sdk.methods.recording_methods

data class StartRecordingOptions(val parameters: StartRecordingParameters)
