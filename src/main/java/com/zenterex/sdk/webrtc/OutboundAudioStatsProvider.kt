package com.zenterex.sdk.webrtc

/**
 * Exposes the outbound audio level.
 */
interface OutboundAudioStatsProvider {
    /**
     * Returns null when no outbound audio level is available.
     */
    suspend fun getOutboundAudioLevel(): Double?
}
