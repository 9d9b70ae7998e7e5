package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

/**
 * Options for [getVideos].
 *
 * @property participants The room's participants now.
 * @property allVideoStreams The video streams now.
 * @property oldAllStreams The streams before this change.
 */
data class GetVideosOptions(
    val participants: List<Participant>,
    val allVideoStreams: List<Stream>,
    val oldAllStreams: List<Stream>,
    val adminVidID: String? = null,
    val updateAllVideoStreams: (List<Stream>) -> Unit,
    val updateOldAllStreams: (List<Stream>) -> Unit,
)
