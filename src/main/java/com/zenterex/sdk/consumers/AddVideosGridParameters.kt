/*
 * Supplies the room name and the setter callbacks for built grid components, the two add-grid
 * flags, and the main and alternate row and column counts.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.ui.ZenteRexUIComponent

interface AddVideosGridParameters : PrepopulateUserMediaParameters {
    val roomName: String
    val updateOtherGridStreams: (List<List<ZenteRexUIComponent>>) -> Unit
    val updateAddGrid: (Boolean) -> Unit
    val updateAddAltGrid: (Boolean) -> Unit
    val updateGridRows: (Int) -> Unit
    val updateGridCols: (Int) -> Unit
    val updateAltGridRows: (Int) -> Unit
    val updateAltGridCols: (Int) -> Unit
}
