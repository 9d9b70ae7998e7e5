package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.AddVideosGridOptions
import com.zenterex.sdk.consumers.addVideosGrid

/**
 * Callable wrapper: an instance is invoked like a function and forwards the options to
 * addVideosGrid.
 */
internal class AddVideosGridLambda {
    suspend operator fun invoke(options: AddVideosGridOptions) {
        addVideosGrid(options)
    }
}
