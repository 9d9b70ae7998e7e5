/*
 * Names the two directions, horizontal and vertical, a layout can take.
 */
package com.zenterex.sdk.ui

/**
 * Layout direction
 */
enum class LayoutDirection {
    Horizontal,
    Vertical
}
