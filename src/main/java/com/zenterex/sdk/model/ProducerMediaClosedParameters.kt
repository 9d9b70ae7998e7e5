package com.zenterex.sdk.model

import com.zenterex.sdk.consumers.CloseAndResizeOptions
import com.zenterex.sdk.consumers.CloseAndResizeParameters
import com.zenterex.sdk.consumers.ConsumerTransportInfo
import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.consumers.PrepopulateUserMediaParameters
import com.zenterex.sdk.consumers.ReorderStreamsOptions

/**
 * Parameters for handling producer media closed.
 * Extends shared parameter interfaces with close-specific fields.
 */
interface ProducerMediaClosedParameters :
    CloseAndResizeParameters,
    PrepopulateUserMediaParameters {
    /**
     * Overridden here so one value serves every parent interface that declares a host label.
     */
    override val hostLabel: String
    override val shared: Boolean
    val consumerTransports: List<ConsumerTransportInfo>

    // Update functions
    override val updateShared: (Boolean) -> Unit
    /**
     * Share-started and share-ended flags are updated through separate callbacks, so a caller
     * clearing one flag does not change the other.
     */
    override val updateShareScreenStarted: (Boolean) -> Unit
    /**
     * Replaces the whole consumer transport list, so a caller that drops a closed transport passes
     * the full remaining list, not only the removed entry.
     */
    val updateConsumerTransports: (List<ConsumerTransportInfo>) -> Unit

    /** Update local screen id. */
    val updateScreenId: (String) -> Unit

    /** Update local share-ended flag. */
    override val updateShareEnded: (Boolean) -> Unit

    // Component function references
    val closeAndResize: suspend (CloseAndResizeOptions) -> Unit
    /**
     * Redeclared as an override to narrow the shared interfaces to one suspend function that both
     * parents accept under this name.
     */
    override val prepopulateUserMedia: suspend (PrepopulateUserMediaOptions) -> Unit
    override val reorderStreams: suspend (ReorderStreamsOptions) -> Unit

    /** Full, up-to-date parameter state. */
    val updatedAllParams: ProducerMediaClosedParameters
}
