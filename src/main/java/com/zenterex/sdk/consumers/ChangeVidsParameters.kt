package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.SleepOptions
import com.zenterex.sdk.model.Stream

/**
 * Parameters for [changeVids]: the ordered streams from [reorderStreams] and everything needed to
 * page them, fill the main screen and show the current page.
 */
interface ChangeVidsParameters : GeneratePageContentParameters {
    /** Video streams in display order, as [reorderStreams] left them. */
    val newLimitedStreams: List<Stream>
    val activeSounds: List<String>
    val itemPageLimit: Int
    val updatePaginatedStreams: (List<List<Stream>>) -> Unit
    val updateNumberPages: (Int) -> Unit
    val updateDoPaginate: (Boolean) -> Unit
    val updateScreenStates: (List<ScreenState>) -> Unit
    val mixStreams: suspend (MixStreamsOptions) -> List<Stream?>
    val sleep: suspend (SleepOptions) -> Unit
}
