package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.VirtualBackground

/**
 * Background previews are accepted but never applied by this action.
 */
internal class BackgroundPreviewAction : suspend (VirtualBackground) -> Unit {
    override suspend fun invoke(value: VirtualBackground) {
        // Previewing a background does nothing here.
    }
}
