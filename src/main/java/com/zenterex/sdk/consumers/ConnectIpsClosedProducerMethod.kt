/*
 * Function object that forwards producer-closed options unchanged to defaultProducerClosed.
 */
package com.zenterex.sdk.consumers

internal object ConnectIpsClosedProducerMethod : suspend (ProducerClosedOptions) -> Unit {
  override suspend fun invoke(options: ProducerClosedOptions) {
    defaultProducerClosed(options)
  }
}
