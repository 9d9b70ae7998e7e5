/*
 * Adds to the page-content parameters the raw stream list, active-sound names, display mode and
 * page size, plus the callbacks changeVids uses to mix cards and to publish pages and screen
 * states.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.SleepOptions
import com.zenterex.sdk.model.Stream

interface ChangeVidsParameters : GeneratePageContentParameters {
    val newLimitedStreams: List<Stream>
    val activeSounds: List<String>
    val meetingDisplayType: String
    val itemPageLimit: Int
    val updatePaginatedStreams: (List<List<Stream>>) -> Unit
    val updateNumberPages: (Int) -> Unit
    val updateDoPaginate: (Boolean) -> Unit
    val updateScreenStates: (List<ScreenState>) -> Unit
    val mixStreams: suspend (MixStreamsOptions) -> List<Stream?>
    val sleep: suspend (SleepOptions) -> Unit
}
