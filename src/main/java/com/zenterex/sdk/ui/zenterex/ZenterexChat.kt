package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenterex.sdk.model.EventType

/**
 * Chat room: runs [ZenterexGeneric] with the event type forced to [EventType.CHAT].
 */
@Composable
fun ZenterexChat(
    options: ZenterexGenericOptions = ZenterexGenericOptions(),
    modifier: Modifier = Modifier,
) {
    // Any defaultEventType set in options is discarded here; the copy keeps all other fields as given.
    ZenterexGeneric(options = options.copy(defaultEventType = EventType.CHAT), modifier = modifier)
}
