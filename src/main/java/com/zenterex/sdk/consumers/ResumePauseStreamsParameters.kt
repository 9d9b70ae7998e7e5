/*
 * Declares the values and the one callback that stream resume/pause code reads from its caller,
 * with no logic of its own.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant

/**
 * Parameters for resuming/pausing streams.
 */
interface ResumePauseStreamsParameters {
    val participants: List<Participant>
    val dispActiveNames: List<String>
    val consumerTransports: List<ConsumerTransportInfo>
    val screenId: String
    val islevel: String
    val updateDispActiveNames: (List<String>) -> Unit
    /**
     * This has the same interface type, so an implementation can return itself or another
     * instance.
     */
    val updatedAllParams: ResumePauseStreamsParameters
}
