/*
 * Adapts a shared ZenterexParameters object to ConnectRecvTransportParameters, exposing the
 * consumer transport infos and a function that replaces them. The resume function and a provider
 * of fresh resume parameters are bound to the consumers' consumerResume and to
 * createConsumerResumeParameters over the same backing object.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.ConnectRecvTransportParameters
import com.zenterex.sdk.consumers.ConsumerResumeOptions
import com.zenterex.sdk.consumers.ConsumerResumeParameters
import com.zenterex.sdk.consumers.ConsumerTransportInfo
import com.zenterex.sdk.methods.ZenterexParameters

class EngineConnectRecvTransportParameters(
    private val backing: ZenterexParameters
) : ConnectRecvTransportParameters {
    override val consumerTransports: List<ConsumerTransportInfo>
        get() = backing.consumerTransportInfos

    // Keeps the WebRTC transport list in step with the transport infos.
    override val updateConsumerTransports: (List<ConsumerTransportInfo>) -> Unit
        get() = { infos ->
            backing.consumerTransportInfos = infos
            backing.consumerTransportsWebRtc = infos.mapNotNull { it.consumerTransport }
        }

    /**
     * The value that consumerResume returns is not checked here.
     */
    override val consumerResume: suspend (ConsumerResumeOptions) -> Unit
        get() = { options ->
            com.zenterex.sdk.consumers.consumerResume(options)
        }

    /**
     * Each call builds new resume parameters from the backing object.
     */
    override val consumerResumeParamsProvider: () -> ConsumerResumeParameters
        get() = {
            createConsumerResumeParameters(backing)
        }

    override val updatedAllParams: ConnectRecvTransportParameters
        get() = this
}
