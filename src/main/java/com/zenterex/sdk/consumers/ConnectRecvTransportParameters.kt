package com.zenterex.sdk.consumers

/**
 * State written when a remote producer has been consumed: the consumed-transport list and the
 * resume step that puts the new media on screen.
 */
interface ConnectRecvTransportParameters {
    val consumerTransports: List<ConsumerTransportInfo>
    val updateConsumerTransports: (List<ConsumerTransportInfo>) -> Unit
    val consumerResume: suspend (ConsumerResumeOptions) -> Unit
    /** Builds the parameters handed to [consumerResume]. */
    val consumerResumeParamsProvider: () -> ConsumerResumeParameters
    val updatedAllParams: ConnectRecvTransportParameters
}
