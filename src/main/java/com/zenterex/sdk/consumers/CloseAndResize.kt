/*
 * Removes a closed producer's stream and re-lays out the grid. An audio closure only prunes
 * allAudioStreams. A screen closure clears the share flags and always refills the main screen. Any
 * other kind refills the main screen only when the closed stream belonged to mainScreenPerson.
 * Every kind ends with a reorderStreams call.
 */
package com.zenterex.sdk.consumers

suspend fun closeAndResize(options: CloseAndResizeOptions): Result<Unit> = runCatching {
    val parameters = options.parameters
    val producerId = options.producerId
    var refillMain = false
    when (options.kind) {
        "audio" -> {
            parameters.updateAllAudioStreams(parameters.allAudioStreams.filterNot { it.producerId == producerId })
        }
        "screenshare", "screen" -> {
            parameters.updateShared(false)
            parameters.updateShareScreenStarted(false)
            parameters.updateShareEnded(true)
            parameters.updateScreenForceFullDisplay(false)
            val videos = parameters.allVideoStreams.filterNotNull()
            // The unfiltered list is stored as the old streams before the removal, so it still
            // holds the closed stream.
            parameters.updateOldAllStreams(videos)
            parameters.updateAllVideoStreams(videos.filterNot { it.producerId == producerId })
            refillMain = true
        }
        else -> {
            val videos = parameters.allVideoStreams.filterNotNull()
            val closed = videos.firstOrNull { it.producerId == producerId }
            parameters.updateOldAllStreams(videos)
            parameters.updateAllVideoStreams(videos.filterNot { it.producerId == producerId })
            val owner = closed?.let { ownerName(it, parameters.participants) }
            // An unknown producer id leaves refillMain false and the main screen untouched.
            refillMain = owner != null && owner == parameters.mainScreenPerson
        }
    }
    if (refillMain) {
        parameters.updateUpdateMainWindow(true)
        parameters.prepopulateUserMedia(PrepopulateUserMediaOptions(name = parameters.hostLabel, parameters = parameters))
    }
    parameters.reorderStreams(
        ReorderStreamsOptions(add = false, screenChanged = true, parameters = parameters.reorderStreamsParameters),
    )
}
