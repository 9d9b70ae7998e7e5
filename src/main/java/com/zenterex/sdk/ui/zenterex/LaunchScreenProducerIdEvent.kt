package com.zenterex.sdk.ui.zenterex

/**
 * Passes the screen producer id payload unchanged to handleScreenProducerIdEvent, suspending
 * meanwhile.
 */
internal suspend fun ZenterexGenericState.launchScreenProducerIdEvent(payload: Map<String, Any?>) {
    handleScreenProducerIdEvent(payload)
}
