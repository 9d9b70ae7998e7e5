/*
 * Input for onScreenChanges; changed is passed to reorderStreams as screenChanged.
 */
package com.zenterex.sdk.consumers

data class OnScreenChangesOptions(
    val changed: Boolean = false,
    val parameters: OnScreenChangesParameters,
)
