/*
 * Models the user gestures a component can receive; the object cases carry no data, while swipe,
 * pinch and drag carry their parameters.
 */
package com.zenterex.sdk.ui

sealed class InteractionEvent {
    object Click : InteractionEvent()
    object LongPress : InteractionEvent()
    object DoubleClick : InteractionEvent()
    data class Swipe(val direction: SwipeDirection) : InteractionEvent()
    data class Pinch(val scale: Float) : InteractionEvent()
    data class Drag(val deltaX: Float, val deltaY: Float) : InteractionEvent()
}
