/*
 * Exposes connectSendTransportScreen as a callable instance; its suspend invoke forwards the
 * options and returns nothing.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ConnectSendTransportScreenOptions
import com.zenterex.sdk.consumers.connectSendTransportScreen

internal class ConnectSendTransportScreenLambda {
    suspend operator fun invoke(options: ConnectSendTransportScreenOptions) {
        connectSendTransportScreen(options)
    }
}
