/*
 * Current consumer-transport records and their setter, plus the resume callback and a provider
 * that builds its parameters on demand.
 */
package com.zenterex.sdk.consumers

interface ConnectRecvTransportParameters {
    val consumerTransports: List<ConsumerTransportInfo>
    val updateConsumerTransports: (List<ConsumerTransportInfo>) -> Unit
    val consumerResume: suspend (ConsumerResumeOptions) -> Unit
    val consumerResumeParamsProvider: () -> ConsumerResumeParameters
    val updatedAllParams: ConnectRecvTransportParameters
}
