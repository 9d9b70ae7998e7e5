/*
 * Recomputes the main-area size after a screen or event change. It sets the item page limit for
 * chat and broadcast, derives the main-screen percentage with mainScreenPercent, and stores it
 * along with whether it is zero. It then asks reorderStreams to redo the layout; errors are only
 * logged.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun onScreenChanges(options: OnScreenChangesOptions) {
    try {
        val parameters = options.parameters.updatedAllParams
        val share = parameters.shareScreenStarted || parameters.shared

        when (parameters.eventType) {
            EventType.CHAT -> parameters.updateItemPageLimit(2)
            EventType.BROADCAST -> parameters.updateItemPageLimit(1)
            else -> Unit
        }

        val main = mainScreenPercent(parameters.itemPageLimit, parameters.eventType, share)
        parameters.updateMainHeightWidth(main.toDouble())
        // addForBasic is set only when the main area gets 0 percent.
        parameters.updateAddForBasic(main == 0)

        parameters.reorderStreams(
            ReorderStreamsOptions(add = false, screenChanged = options.changed, parameters = parameters),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("OnScreenChanges", "ZenteRex - onScreenChanges failed: ${e.message}")
    }
}
