/*
 * Forwards the disconnect event to handleDisconnectEvent, suspending until it finishes.
 */
package com.zenterex.sdk.ui.zenterex

internal suspend fun ZenterexGenericState.launchDisconnectEvent() {
    handleDisconnectEvent()
}
