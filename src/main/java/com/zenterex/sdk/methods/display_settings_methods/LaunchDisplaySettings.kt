package com.zenterex.sdk.methods.display_settings_methods

/**
 * Toggles the visibility of the DisplaySettingsModal in Android.
 *
 * This function toggles the `isDisplaySettingsModalVisible` state using the provided
 * `updateIsDisplaySettingsModalVisible` function.
 *
 * @param options The options containing the current modal visibility state and its setter function.
 * @return Unit
 */
fun launchDisplaySettings(options: LaunchDisplaySettingsOptions) {
    // The new value is derived from the snapshot in options, not read back from state, so a stale
    // snapshot repeats the same value instead of toggling.
    options.updateIsDisplaySettingsModalVisible(!options.isDisplaySettingsModalVisible)
}
