/*
 * Callable wrapper whose suspend invoke simply forwards its options to getVideos.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.GetVideosOptions
import com.zenterex.sdk.consumers.getVideos

internal class GetVideosLambda {
    suspend operator fun invoke(options: GetVideosOptions) {
        getVideos(options)
    }
}
