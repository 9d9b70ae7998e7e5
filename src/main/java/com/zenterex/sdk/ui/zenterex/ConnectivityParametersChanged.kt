package com.zenterex.sdk.ui.zenterex

/**
 * Forwards a connectivity change as a general parameters-changed notification.
 */
private class ConnectivityParametersChanged(private val receiver: ZenterexGenericState) : () -> Unit {
 override fun invoke() { receiver.notifyParametersChanged() }
}
