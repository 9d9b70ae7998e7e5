package com.zenterex.sdk.ui

/**
 * Interactive component interface for handling user interaction events
 */
interface InteractiveComponent {
    /**
     * Receives every gesture variant; implementations choose which ones to act on.
     */
    fun handleInteraction(event: InteractionEvent)
}
