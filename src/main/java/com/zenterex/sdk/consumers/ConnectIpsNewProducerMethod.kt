/*
 * Function object that forwards new-pipe-producer options unchanged to defaultNewPipeProducer.
 */
package com.zenterex.sdk.consumers

internal object ConnectIpsNewProducerMethod : suspend (NewPipeProducerOptions) -> Unit {
    override suspend fun invoke(options: NewPipeProducerOptions) {
        defaultNewPipeProducer(options)
    }
}
