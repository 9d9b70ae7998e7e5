/*
 * Mediasoup consumer listener that ignores transport close, so no consumer cleanup happens here.
 */
package com.zenterex.sdk.webrtc

import org.mediasoup.droid.Consumer

internal class ConsumeConsumerListener : Consumer.Listener {
    override fun onTransportClose(consumer: Consumer) {
    }
}
