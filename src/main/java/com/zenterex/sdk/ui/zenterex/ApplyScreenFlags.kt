package com.zenterex.sdk.ui.zenterex

/**
 * Applies screen size flags; the wide-screen flag takes precedence over the medium one.
 *
 * - setWideScreenFlag(isWideScreen)
 * - setMediumScreenFlag(isMediumScreen && !isWideScreen)
 * - setSmallScreenFlag(isSmallScreen)
 */
internal suspend fun applyScreenFlags(
    display: DisplayState,
    isWideScreen: Boolean,
    isMediumScreen: Boolean,
    isSmallScreen: Boolean,
) {
    display.setWideScreenFlag(isWideScreen)
    // Medium is cleared whenever wide is set, so both flags are never true together; small is
    // passed through unchanged.
    display.setMediumScreenFlag(isMediumScreen && !isWideScreen)
    display.setSmallScreenFlag(isSmallScreen)
}
