/*
 * Holds four float insets in top, right, bottom, left order, and factories that fill that order.
 */
package com.zenterex.sdk.ui

/**
 * Edge insets for padding/margin
 */
data class EdgeInsets(
    val top: Float = 0f,
    val right: Float = 0f,
    val bottom: Float = 0f,
    val left: Float = 0f,
) {
    companion object {
        val zero = EdgeInsets(0f, 0f, 0f, 0f)
        
        fun all(value: Float) = EdgeInsets(value, value, value, value)
        
        /**
         * Vertical goes to top and bottom: symmetric(8f, 4f) gives EdgeInsets(4f, 8f, 4f, 8f).
         */
        fun symmetric(horizontal: Float = 0f, vertical: Float = 0f) = 
            EdgeInsets(vertical, horizontal, vertical, horizontal)
        
        fun only(top: Float = 0f, right: Float = 0f, bottom: Float = 0f, left: Float = 0f) = 
            EdgeInsets(top, right, bottom, left)
    }
}
