package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.GetVideosOptions
import com.zenterex.sdk.consumers.getVideos

/**
 * Fetches videos by delegating to [getVideos].
 */
suspend fun fetchVideos(options: GetVideosOptions) {
    // A failed result of getVideos is rethrown here, so failures propagate.
    getVideos(options).getOrThrow()
}
