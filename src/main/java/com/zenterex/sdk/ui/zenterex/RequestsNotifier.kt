package com.zenterex.sdk.ui.zenterex

/**
 * Returns a callback that calls notifyParametersChanged each time it runs.
 */
internal fun ZenterexGenericState.requestsNotifier(): () -> Unit = {
    notifyParametersChanged()
}
