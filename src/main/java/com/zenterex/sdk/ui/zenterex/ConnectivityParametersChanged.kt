/*
 * No-argument callback that calls notifyParametersChanged on the wrapped state on every
 * invocation.
 */
package com.zenterex.sdk.ui.zenterex

internal class ConnectivityParametersChanged(private val receiver: ZenterexGenericState) : () -> Unit {
 override fun invoke() { receiver.notifyParametersChanged() }
}
