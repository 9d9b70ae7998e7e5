/*
 * Callable Boolean sink that sets the generic state's poll modal visibility.
 */
package com.zenterex.sdk.ui.zenterex

internal class PollModalVisibilitySetter(private val target: ZenterexGenericState) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        target.setPollModalVisible(value)
    }
}
