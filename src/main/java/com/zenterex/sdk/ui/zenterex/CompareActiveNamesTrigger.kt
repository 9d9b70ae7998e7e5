package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.TriggerOptions

/**
 * Wrapper that ensures the latest [TriggerParameters] snapshot is supplied before invoking the
 * underlying active-names trigger.
 */
internal class CompareActiveNamesTrigger(
    private val owner: BaseRePortParameters<*>,
) {

    /**
     * The trigger parameters are rebuilt on every call, so the trigger never sees a snapshot older
     * than this invocation; other fields of options are kept as given.
     */
    suspend operator fun invoke(options: TriggerOptions) {
        val enriched = options.copy(parameters = owner.createTriggerParameters())
        owner.parameters.trigger(enriched)
    }
}
