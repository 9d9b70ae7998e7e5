package com.zenterex.sdk.ui.zenterex

/**
 * Passes the media settings payload unchanged to handleUpdateMediaSettingsEvent, suspending
 * meanwhile.
 */
internal suspend fun ZenterexGenericState.launchUpdateMediaSettingsEvent(payload: Map<String, Any?>) {
    handleUpdateMediaSettingsEvent(payload)
}
