/*
 * Exposes the consumer transport list and its setter, the screen id, a close-and-resize action
 * keyed by producer id and kind, and the latest parameters.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.consumers.ConsumerTransportInfo

interface ProducerClosedParameters {
    val consumerTransports: List<ConsumerTransportInfo>
    val updateConsumerTransports: (List<ConsumerTransportInfo>) -> Unit
    val screenId: String
    val closeAndResize: suspend (producerId: String, kind: String) -> Unit
    val updatedAllParams: ProducerClosedParameters
}
