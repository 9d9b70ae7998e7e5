/*
 * Hands a meeting-ended payload unchanged to the state's meeting-ended handler.
 */
package com.zenterex.sdk.ui.zenterex

internal suspend fun ZenterexGenericState.handleMeetingEndedPayload(payload: Map<String, Any?>) {
    handleMeetingEndedEvent(payload)
}
