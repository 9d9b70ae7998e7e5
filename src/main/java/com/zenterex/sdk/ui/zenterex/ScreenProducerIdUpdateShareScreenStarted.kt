package com.zenterex.sdk.ui.zenterex

/**
 * Boolean callback object that sets the share-screen-started flag.
 */
internal class ScreenProducerIdUpdateShareScreenStarted(
    private val receiver: com.zenterex.sdk.methods.ZenterexParameters
) : (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        receiver.updateShareScreenStarted(p0)
    }
}
