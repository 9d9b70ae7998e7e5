/*
 * Switches video to the picked preference with freshly built parameters, then calls
 * relayoutOwnVideo.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.stream_methods.switchVideo
import com.zenterex.sdk.methods.stream_methods.SwitchVideoOptions as StreamSwitchVideoOptions
import com.zenterex.sdk.ui.components.media_settings.SwitchVideoOptions

internal suspend fun ZenterexGenericState.switchVideoWithPreference(options: SwitchVideoOptions) {
    val currentParameters = createSwitchVideoParameters()
    switchVideo(
        StreamSwitchVideoOptions(
            videoPreference = options.videoPreference,
            switchVideoParameters = currentParameters,
        ),
    )
    // This call runs only after the suspending switchVideo call has returned.
    relayoutOwnVideo()
}
