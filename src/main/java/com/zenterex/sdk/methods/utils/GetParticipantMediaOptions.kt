/*
 * Inputs for getParticipantMedia; an empty id or name is never matched.
 */
package com.zenterex.sdk.methods.utils

data class GetParticipantMediaOptions(
    val participantId: String = "",
    val participantName: String = "",
    val kind: String = "video",
    val parameters: GetParticipantMediaParameters,
)
