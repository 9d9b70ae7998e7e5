/*
 * Wraps getVideos so that a failed Result becomes a thrown exception.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.GetVideosOptions
import com.zenterex.sdk.consumers.getVideos

internal val getVideosOrThrow: suspend (GetVideosOptions) -> Unit =
    { options -> getVideos(options).getOrThrow() }
