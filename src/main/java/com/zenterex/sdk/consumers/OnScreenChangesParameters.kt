/*
 * State onScreenChanges reads and the setters it calls, on top of what reorderStreams needs;
 * updatedAllParams is where it reads from.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

interface OnScreenChangesParameters : ReorderStreamsParameters {
    val eventType: EventType
    val shareScreenStarted: Boolean
    val shared: Boolean
    val addForBasic: Boolean
    val updateMainHeightWidth: (Double) -> Unit
    val updateAddForBasic: (Boolean) -> Unit
    val itemPageLimit: Int
    val updateItemPageLimit: (Int) -> Unit
    val reorderStreams: suspend (ReorderStreamsOptions) -> Unit

    val updatedAllParams: OnScreenChangesParameters
}
