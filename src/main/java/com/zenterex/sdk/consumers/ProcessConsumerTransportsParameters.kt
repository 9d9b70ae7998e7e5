/*
 * Supplies the remote screen streams used while processing consumer transports.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

interface ProcessConsumerTransportsParameters {
    val remoteScreenStream: List<Stream>
}
