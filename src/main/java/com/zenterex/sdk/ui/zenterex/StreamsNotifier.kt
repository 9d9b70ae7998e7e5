/*
 * Zero-argument callable that tells the generic state its parameters changed.
 */
package com.zenterex.sdk.ui.zenterex

internal class StreamsNotifier(
    private val target: ZenterexGenericState,
) : () -> Unit {
    override fun invoke() {
        target.notifyParametersChanged()
    }
}
