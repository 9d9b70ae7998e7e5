package com.zenterex.sdk.methods.utils

/**
 * The participant is found by id, else by name; kind is "video" or "audio".
 */
data class GetParticipantMediaOptions(
    val participantId: String = "",
    val participantName: String = "",
    val kind: String = "video",
    val parameters: GetParticipantMediaParameters,
)
