/*
 * Forwards a ban payload unchanged to the state's ban event handler.
 */
package com.zenterex.sdk.ui.zenterex

internal suspend fun ZenterexGenericState.handleBanPayload(payload: Map<String, Any?>) {
    handleBanEvent(payload)
}
