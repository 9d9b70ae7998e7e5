/*
 * Exposes disconnectSendTransportScreen as a callable instance; its suspend invoke forwards the
 * options unchanged and returns nothing.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.DisconnectSendTransportScreenOptions
import com.zenterex.sdk.consumers.disconnectSendTransportScreen

internal class DisconnectSendTransportScreenLambda {
    suspend operator fun invoke(options: DisconnectSendTransportScreenOptions) {
        disconnectSendTransportScreen(options)
    }
}
