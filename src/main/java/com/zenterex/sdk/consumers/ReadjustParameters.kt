package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

/**
 * Parameters for [readjust]; they are also the [PrepopulateUserMediaParameters] handed to
 * [prepopulateUserMedia] when the main screen's share changes.
 */
interface ReadjustParameters : PrepopulateUserMediaParameters {
    override val eventType: EventType
    override val shareScreenStarted: Boolean
    override val shared: Boolean
    val firstRound: Boolean
    val lockScreen: Boolean

    /** Share of the screen (percent) the main screen takes. */
    val mainHeightWidth: Double
    val prevMainHeightWidth: Double
    val hostLabel: String
    val updateMainHeightWidth: (Double) -> Unit
    val prepopulateUserMedia: suspend (PrepopulateUserMediaOptions) -> Unit

    /** Parameters with the latest state. */
    val updatedAllParams: ReadjustParameters
}
