package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.consumers.ConsumerTransportInfo

/**
 * State read and written when a consumed remote producer closes; closeAndResize(producerId, kind)
 * takes its media off the grid, kind being "audio", "video" or "screenshare".
 */
interface ProducerClosedParameters {
    val consumerTransports: List<ConsumerTransportInfo>
    val updateConsumerTransports: (List<ConsumerTransportInfo>) -> Unit
    val screenId: String
    val closeAndResize: suspend (producerId: String, kind: String) -> Unit
    val updatedAllParams: ProducerClosedParameters
}
