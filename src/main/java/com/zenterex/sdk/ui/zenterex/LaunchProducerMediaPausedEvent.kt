package com.zenterex.sdk.ui.zenterex

/**
 * Passes the producer-media-paused payload unchanged to handleProducerMediaPausedEvent, suspending
 * meanwhile.
 */
internal suspend fun ZenterexGenericState.launchProducerMediaPausedEvent(payload: Map<String, Any?>) {
    handleProducerMediaPausedEvent(payload)
}
