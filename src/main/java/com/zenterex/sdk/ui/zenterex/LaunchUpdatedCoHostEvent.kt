package com.zenterex.sdk.ui.zenterex

/**
 * Passes the updated co-host payload unchanged to handleUpdatedCoHostEvent, suspending meanwhile.
 */
internal suspend fun ZenterexGenericState.launchUpdatedCoHostEvent(payload: Map<String, Any?>) {
    handleUpdatedCoHostEvent(payload)
}
