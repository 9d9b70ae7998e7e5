/*
 * Recomputes the main screen percent for n items and stores it when it changes. When the main area
 * first becomes non-zero, or on the first round, it prepopulates the host's media.
 */
package com.zenterex.sdk.consumers

suspend fun readjust(options: ReadjustOptions): Result<Unit> = runCatching {
    val parameters = options.parameters.updatedAllParams
    val share = parameters.shareScreenStarted || parameters.shared
    // With a locked screen during a share, the layout is left as it is.
    if (!(parameters.lockScreen && share)) {
        val before = parameters.mainHeightWidth
        val main = mainScreenPercent(options.n, parameters.eventType, share).toDouble()
        if (main != before) {
            parameters.updateMainHeightWidth(main)
        }
        // before is read prior to the update, so a change from 0.0 to any positive value still
        // triggers prepopulation.
        if (main > 0 && (before == 0.0 || parameters.firstRound)) {
            parameters.prepopulateUserMedia(
                PrepopulateUserMediaOptions(name = parameters.hostLabel, parameters = parameters),
            )
        }
    }
}
