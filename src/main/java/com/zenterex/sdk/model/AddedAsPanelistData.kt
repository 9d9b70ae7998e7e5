package com.zenterex.sdk.model

/**
 * Payload of the panelist-added alert.
 */
data class AddedAsPanelistData(
    val message: String = "You have been added as a panelist"
)
