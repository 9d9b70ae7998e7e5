package com.zenterex.sdk.ui.zenterex

/**
 * Passes the producer-media-resumed payload unchanged to handleProducerMediaResumedEvent,
 * suspending meanwhile.
 */
internal suspend fun ZenterexGenericState.launchProducerMediaResumedEvent(payload: Map<String, Any?>) {
    handleProducerMediaResumedEvent(payload)
}
