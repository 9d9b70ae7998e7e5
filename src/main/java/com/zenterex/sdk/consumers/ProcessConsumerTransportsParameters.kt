package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

/**
 * Streams kept playing whatever page is shown: the remote screen share.
 */
interface ProcessConsumerTransportsParameters {
    val remoteScreenStream: List<Stream>
}
