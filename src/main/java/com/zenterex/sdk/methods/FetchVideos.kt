package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.GetVideosOptions
import com.zenterex.sdk.consumers.getVideos

/**
 * Fetches videos by delegating to [getVideos].
 */
suspend fun fetchVideos(options: GetVideosOptions) {
    // Any result of getVideos is discarded here; exceptions propagate.
    getVideos(options)
}
