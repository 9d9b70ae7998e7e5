package com.zenterex.sdk.methods.display_settings_methods

/**
 * Options for modifying display settings in Android.
 *
 * This data class wraps `ModifyDisplaySettingsParameters`.
 *
 * @property parameters The parameters required for modifying display settings.
 */
data class ModifyDisplaySettingsOptions(
    val parameters: ModifyDisplaySettingsParameters
)
