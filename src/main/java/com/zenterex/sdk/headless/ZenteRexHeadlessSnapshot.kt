/*
 * Gathers one read of a headless session into a single value: readiness, participants, media,
 * permissions, recording, all polls plus the active one, breakout, whiteboard, extra session data
 * and capability flags.
 */
package com.zenterex.sdk.headless

data class ZenteRexHeadlessSnapshot(
    val readiness: ZenteRexReadinessSnapshot,
    val participants: List<ZenteRexParticipantSnapshot>,
    val media: ZenteRexMediaSnapshot,
    val permission: ZenteRexPermissionSnapshot,
    val recording: ZenteRexRecordingSnapshot,
    val polls: List<ZenteRexPollSnapshot>,
    val activePoll: ZenteRexPollSnapshot?,
    val breakout: ZenteRexBreakoutSnapshot,
    val whiteboard: ZenteRexWhiteboardSnapshot,
    val session: ZenteRexSessionExtrasSnapshot,
    val capabilities: ZenteRexHeadlessCapabilities,
)
