/*
 * Toggles one participant's audio through a suspending handler, passing the media kind as "audio".
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.util.Logger

internal class AudioCardAudioToggle(
    private val handler: suspend (Participant, String) -> Result<Unit>,
    private val participant: Participant,
) {
    /**
     * Runs the toggle handler and logs any failure.
     */
    suspend fun toggle() {
        val result = handler(participant, "audio")
        // A failed Result is only logged; toggle returns normally on success and on failure alike.
        result.exceptionOrNull()?.let { error ->
            Logger.e("AddVideosGrid", "ZenteRex - AudioCard audio toggle failed: ${error.message}")
        }
    }
}
