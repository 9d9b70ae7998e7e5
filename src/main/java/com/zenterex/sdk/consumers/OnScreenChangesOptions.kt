package com.zenterex.sdk.consumers

/**
 * Options for [onScreenChanges].
 *
 * @property changed Whether the display settings changed, which forces the streams to be reordered.
 */
data class OnScreenChangesOptions(
    val changed: Boolean = false,
    val parameters: OnScreenChangesParameters,
)
