package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.AddVideosGridOptions
import com.zenterex.sdk.consumers.addVideosGrid

/**
 * Wraps addVideosGrid as a suspend function value so it can be passed where a lambda is expected.
 * Callable wrapper: an instance is invoked like a function and forwards the options to
 * addVideosGrid.
 */
internal class AddVideosGridLambda : suspend (AddVideosGridOptions) -> Unit {
    override suspend fun invoke(options: AddVideosGridOptions) {
        addVideosGrid(options)
    }
}
