package com.zenterex.sdk.consumers

import com.zenterex.sdk.ui.ZenteRexUIComponent

/**
 * Parameters for [addVideosGrid]: who is who (to build each card) and where the cards and grid
 * shape go.
 */
interface AddVideosGridParameters : PrepopulateUserMediaParameters {
    val updateOtherGridStreams: (List<List<ZenteRexUIComponent>>) -> Unit
    val updateAddGrid: (Boolean) -> Unit
    val updateAddAltGrid: (Boolean) -> Unit
    val updateGridRows: (Int) -> Unit
    val updateGridCols: (Int) -> Unit
    val updateAltGridRows: (Int) -> Unit
    val updateAltGridCols: (Int) -> Unit
}
