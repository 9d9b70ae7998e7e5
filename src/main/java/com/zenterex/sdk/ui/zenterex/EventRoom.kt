/*
 * Deprecated composable entry point that only forwards its state to ConferenceRoomContent, with an
 * automatic replacement suggestion.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.Composable

/** Deprecated alias for [ConferenceRoomContent]. */
@Deprecated(
    "Use ConferenceRoomContent for parity with reference implementations.",
    ReplaceWith("ConferenceRoomContent(state)"),
)
@Composable
fun EventRoom(state: ZenterexGenericState) {
    ConferenceRoomContent(state)
}
