/*
 * Passes each String to DisplayState.updateMeetingDisplayType; instances with the same receiver
 * compare equal.
 */
package com.zenterex.sdk.ui.zenterex

internal data class MeetingDisplayTypeReference(
 val receiver:
 DisplayState,
) : (String) -> Unit {
 override operator fun invoke(value: String) { receiver.updateMeetingDisplayType(value) }
}
