package com.zenterex.sdk.ui.components

import androidx.compose.ui.Alignment

/** Corner of a card where an overlay (controls or info) sits. */
enum class ControlPosition {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight;

    /** The matching Compose alignment inside the card. */
    fun toAlignment(): Alignment = when (this) {
        TopLeft -> Alignment.TopStart
        TopRight -> Alignment.TopEnd
        BottomLeft -> Alignment.BottomStart
        BottomRight -> Alignment.BottomEnd
    }
}
