/*
 * Exposes ZenterexParameters.updateScreenId as a String callback, passing each value through
 * unchanged.
 */
package com.zenterex.sdk.ui.zenterex

internal class ScreenProducerIdUpdateScreenId(
    private val receiver: com.zenterex.sdk.methods.ZenterexParameters
) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.updateScreenId(value)
    }
}
