package com.zenterex.sdk.ui.zenterex

/**
 * Passes the producer-media-closed payload unchanged to handleProducerMediaClosedEvent, suspending
 * meanwhile.
 */
internal suspend fun ZenterexGenericState.launchProducerMediaClosedEvent(payload: Map<String, Any?>) {
    handleProducerMediaClosedEvent(payload)
}
