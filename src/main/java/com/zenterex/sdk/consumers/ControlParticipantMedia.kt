/*
 * Sends the host's controlMedia request for one participant and turns the server's answer into a
 * Result. Any failed check or refusal becomes a failure through runCatching.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.toLooseBoolean

/** The host's "controlMedia" request: turns a participant's audio, video, screen share or all off on their side. */
suspend fun controlParticipantMedia(
    parameters: AddVideosGridParameters,
    participantId: String,
    participantName: String,
    mediaType: String,
): Result<Unit> = runCatching {
    // Only the four listed types pass, and anything else fails before any network call.
    require(mediaType in setOf("audio", "video", "screenshare", "all")) { "Unknown media type: $mediaType" }
    check(parameters.islevel == "2") { "Only the host can control participant media." }
    val socket = parameters.socket?.takeIf { it.isConnected } ?: error("Not connected to the room.")
    // Looks up by id first, skipped when the id is blank, then by name. The request uses the found
    // participant's id when it has one.
    val participant = parameters.participants.firstOrNull { participantId.isNotBlank() && it.id == participantId }
        ?: parameters.participants.firstOrNull { it.name == participantName }
        ?: error("Participant not found: ${participantName.ifBlank { participantId }}")
    val answer = socket.emitWithAckAndWait(
        "controlMedia",
        mapOf(
            "participantId" to (participant.id ?: participantId),
            "participantName" to participant.name,
            "type" to mediaType,
            "roomName" to parameters.roomName,
        ),
    ) as? Map<*, *>
    // A missing or non-map answer counts as a refusal. The message prefers reason, then error,
    // then a generic text.
    if (!answer?.get("success").toLooseBoolean()) {
        error(answer?.get("reason")?.toString() ?: answer?.get("error")?.toString() ?: "The server refused the request.")
    }
}
