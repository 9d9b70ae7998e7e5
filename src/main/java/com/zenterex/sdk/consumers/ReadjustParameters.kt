package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

/**
 * Layout state for readjust, including share flags, lock, current main size and host label. It
 * also supplies the callbacks that store the size and prepopulate media.
 */
interface ReadjustParameters : PrepopulateUserMediaParameters {
    override val eventType: EventType
    override val shareScreenStarted: Boolean
    override val shared: Boolean
    val firstRound: Boolean
    val lockScreen: Boolean

    val mainHeightWidth: Double
    val prevMainHeightWidth: Double
    val hostLabel: String
    val updateMainHeightWidth: (Double) -> Unit
    val prepopulateUserMedia: suspend (PrepopulateUserMediaOptions) -> Unit

    /**
     * readjust reads everything from this snapshot, not from the object it was given.
     */
    val updatedAllParams: ReadjustParameters
}
