/*
 * Exposes ZenterexParameters.updateShareScreenStarted as a Boolean callback, passing each value
 * through unchanged, with no checks.
 */
package com.zenterex.sdk.ui.zenterex

internal class ScreenProducerIdUpdateShareScreenStarted(
    private val receiver: com.zenterex.sdk.methods.ZenterexParameters
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.updateShareScreenStarted(value)
    }
}
