/*
 * Exposes a ZenterexParameters store through the GetEstimateParameters interface. Every getter
 * reads the store on each access, so callers always see current values. The one update hook writes
 * back into the same store.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.CalculateRowsAndColumnsOptions
import com.zenterex.sdk.consumers.GetEstimateParameters
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.EventType

/**
 * Thin [GetEstimateParameters] that forwards reads to the
 * [ZenterexParameters] store and delegates the screenshare predicates and
 * calculateRowsAndColumns.
 */
class EngineGetEstimateParameters(
    private val backing: ZenterexParameters,
) : GetEstimateParameters {
    override val fixedPageLimit: Int get() = backing.fixedPageLimit
    override val screenPageLimit: Int get() = backing.screenPageLimit
    override val shareScreenStarted: Boolean get() = backing.shareScreenStarted
    /**
     * Only an exact true counts as shared, so a null value reads as false.
     */
    override val shared: Boolean get() = backing.shared == true
    override val eventType: EventType get() = backing.eventType
    override val removeAltGrid: Boolean get() = backing.removeAltGrid
    /**
     * Returns a new lambda on each access. Its write to backing.removeAltGrid is what the
     * removeAltGrid getter reads next.
     */
    override val updateRemoveAltGrid: (Boolean) -> Unit get() = { v -> backing.removeAltGrid = v }

    override fun isWideScreen(): Boolean = backing.isWideScreen()
    override fun isMediumScreen(): Boolean = backing.isMediumScreen()

    /**
     * Passes the options to the top-level consumers function and returns its Result unchanged,
     * failures included.
     */
    override val calculateRowsAndColumns: (CalculateRowsAndColumnsOptions) -> Result<List<Int>>
        get() = { options -> com.zenterex.sdk.consumers.calculateRowsAndColumns(options) }
}
