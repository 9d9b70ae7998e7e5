package com.zenterex.sdk.methods.display_settings_methods

/**
 * Options for toggling the visibility of the DisplaySettingsModal in Android.
 *
 * This data class holds the functions and state necessary for toggling the visibility
 * of the display settings modal.
 *
 * @property updateIsDisplaySettingsModalVisible Function to update the visibility state of the modal.
 * @property isDisplaySettingsModalVisible Current visibility state of the modal.
 */
data class LaunchDisplaySettingsOptions(
    val updateIsDisplaySettingsModalVisible: (Boolean) -> Unit,
    val isDisplaySettingsModalVisible: Boolean
)
