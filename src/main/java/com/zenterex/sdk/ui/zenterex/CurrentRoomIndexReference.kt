package com.zenterex.sdk.ui.zenterex

/**
 * Int callback that forwards the current breakout room index unchanged.
 */
internal data class CurrentRoomIndexReference(
 val receiver:
 BreakoutState,
) : (Int) -> Unit {
 override operator fun invoke(p1: Int) { receiver.updateCurrentRoomIndex( p1) }
}
