/*
 * When a producer's transport closes, finds the matching active connection by producer id and
 * closes it, ignoring any exception.
 */
package com.zenterex.sdk.webrtc

import org.mediasoup.droid.Producer

internal class ProduceProducerListener(
    private val device: AndroidWebRtcDevice,
) : Producer.Listener {
    override fun onTransportClose(producer: Producer) {
        device.activeProducers.find { it.id == producer.id }?.let { connection ->
            runCatching { connection.close() }
        }
    }
}
