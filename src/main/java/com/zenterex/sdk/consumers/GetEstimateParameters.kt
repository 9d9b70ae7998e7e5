package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

/**
 * Parameters for [getEstimate].
 */
interface GetEstimateParameters {
    /** Cards per page without a screen share. */
    val fixedPageLimit: Int

    /** Cards per page beside a screen share. */
    val screenPageLimit: Int
    val shareScreenStarted: Boolean
    val shared: Boolean
    val eventType: EventType
    val removeAltGrid: Boolean
    val updateRemoveAltGrid: (Boolean) -> Unit
    fun isWideScreen(): Boolean
    fun isMediumScreen(): Boolean
    val calculateRowsAndColumns: (CalculateRowsAndColumnsOptions) -> Result<List<Int>>
}
