/*
 * Logs when the screen projection stops and invokes the optional stop callback. A throwing
 * callback is logged as a warning rather than propagated.
 */
package com.zenterex.sdk.webrtc

import android.media.projection.MediaProjection
import android.util.Log

internal class ScreenCapturerCallback(
    private val onProjectionStopped: (() -> Unit)?,
) : MediaProjection.Callback() {
    override fun onStop() {
        Log.d("ZenteRex-WebRTC", "MediaProjection stopped")
        runCatching { onProjectionStopped?.invoke() }
            .onFailure { error -> Log.w("ZenteRex-WebRTC", "Projection stop callback failed", error) }
    }
}
