package com.zenterex.sdk.ui

/**
 * Direction of a swipe gesture
 */
enum class SwipeDirection {
    /**
     * Direction reported by a swipe gesture event.
     */
    UP, DOWN, LEFT, RIGHT
}
