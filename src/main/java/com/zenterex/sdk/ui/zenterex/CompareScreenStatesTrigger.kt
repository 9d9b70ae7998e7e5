package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.TriggerOptions

/**
 * Wrapper that ensures the latest snapshot is supplied before invoking the underlying compare
 * screen states trigger.
 */
internal class CompareScreenStatesTrigger(
    private val owner: BaseRePortParameters<*>,
) {

    /**
     * Each call replaces triggerParameters with a fresh one from the owner; other option fields
     * are passed through unchanged.
     */
    suspend operator fun invoke(options: TriggerOptions) {
        val enriched = options.copy(parameters = owner.createTriggerParameters())
        owner.parameters.trigger(enriched)
    }
}
