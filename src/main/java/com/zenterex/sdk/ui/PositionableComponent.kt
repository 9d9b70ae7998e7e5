/*
 * Lets callers read position and size as float pairs and set each.
 */
package com.zenterex.sdk.ui

/**
 * Position management interface
 */
interface PositionableComponent {
    val position: Pair<Float, Float>
    val size: Pair<Float, Float>

    fun setPosition(x: Float, y: Float)
    fun setSize(width: Float, height: Float)
}
