/*
 * Input for getVideos; oldAllStreams is overwritten with the current list through
 * updateOldAllStreams.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

data class GetVideosOptions(
    val participants: List<Participant>,
    val allVideoStreams: List<Stream>,
    val oldAllStreams: List<Stream>,
    val adminVidID: String? = null,
    val updateAllVideoStreams: (List<Stream>) -> Unit,
    val updateOldAllStreams: (List<Stream>) -> Unit,
)
