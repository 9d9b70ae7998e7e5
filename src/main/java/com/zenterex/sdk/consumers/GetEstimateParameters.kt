/*
 * Page limits, share and event state, screen-size checks and the grid calculator that getEstimate
 * reads, plus its removeAltGrid setter.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

interface GetEstimateParameters {
    val fixedPageLimit: Int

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
