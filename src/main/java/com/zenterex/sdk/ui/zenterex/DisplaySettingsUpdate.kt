package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.onScreenChanges
import com.zenterex.sdk.consumers.OnScreenChangesOptions

internal suspend fun ZenterexGenericState.updateDisplaySettings() {
    // Any exception is swallowed and printed, so callers never see a failure here.
    try {
        // Compare current display settings with the last applied ones
        val thisMeetingDisplayType = parameters.meetingDisplayType
        val thisForceFullDisplay = parameters.forceFullDisplay
        val prevMeetingDisplayType = parameters.prevMeetingDisplayType
        val prevForceFullDisplay = parameters.prevForceFullDisplay

        val hasDisplaySettingsChanged = prevMeetingDisplayType != thisMeetingDisplayType ||
                prevForceFullDisplay != thisForceFullDisplay
        // An unchanged "all" display type still gets refreshed
        val firstTickCondition = thisMeetingDisplayType == "all" && !hasDisplaySettingsChanged

        // Only proceed if display settings have changed or an "all" refresh is needed
        if (hasDisplaySettingsChanged || firstTickCondition) {
            // firstAll is set only when the display type is not "all"
            parameters.updateFirstAll(thisMeetingDisplayType != "all")
            // Set before onScreenChanges so that call sees the main-window update request.
            parameters.updateUpdateMainWindow(true)

            // Call onScreenChanges with the new parameters
            val onScreenParams = createAllMembersParameters()
            onScreenChanges(
                OnScreenChangesOptions(
                    changed = true,
                    parameters = onScreenParams,
                ),
            )

            // Update tracking values
            parameters.prevForceFullDisplay = thisForceFullDisplay
            // Stored only after onScreenChanges returns; if it throws, prev values stay stale and
            // the next call retries.
            parameters.prevMeetingDisplayType = thisMeetingDisplayType
        }
    } catch (error: Exception) {
        // Log error but don't crash
        error.printStackTrace()
    }
}
