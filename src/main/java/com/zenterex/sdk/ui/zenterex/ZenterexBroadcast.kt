package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenterex.sdk.model.EventType

/**
 * Broadcast room: runs [ZenterexGeneric] with the event type forced to [EventType.BROADCAST].
 */
@Composable
fun ZenterexBroadcast(
    options: ZenterexGenericOptions = ZenterexGenericOptions(),
    modifier: Modifier = Modifier,
) {
    // copy replaces only defaultEventType, so a caller-supplied one is always overridden while
    // every other option passes through unchanged.
    ZenterexGeneric(options = options.copy(defaultEventType = EventType.BROADCAST), modifier = modifier)
}
