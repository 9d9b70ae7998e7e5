/*
 * Names four corners and maps them to start and end alignments, so left and right swap in
 * right-to-left layouts.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.ui.Alignment

enum class ControlPosition {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight;

    fun toAlignment(): Alignment = when (this) {
        TopLeft -> Alignment.TopStart
        TopRight -> Alignment.TopEnd
        BottomLeft -> Alignment.BottomStart
        BottomRight -> Alignment.BottomEnd
    }
}
