/*
 * Toggles one participant's video from a video card through a suspending adapter, passing the
 * media kind as "video".
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.util.Logger

internal class VideoCardVideoToggle(
    private val adapter: suspend (Participant, String) -> Result<Unit>,
    private val participant: Participant,
) {
    /**
     * Runs the toggle adapter and logs any failure.
     */
    suspend fun toggle() {
        val result = adapter(participant, "video")
        // A failed Result is only logged, so the caller never sees the error.
        result.exceptionOrNull()?.let { error ->
            Logger.e("AddVideosGrid", "ZenteRex - VideoCard video toggle failed: ${error.message}")
        }
    }
}
