package com.zenterex.sdk.model

/**
 * Data class for Stopped Recording Options.
 *
 * @property state Recording state.
 * @property reason Reason for stopping.
 * @property showAlert Optional alert handler.
 */
data class StoppedRecordingOptions(
    val state: String,
    val reason: String,
    val showAlert: ShowAlert?,
)
