/*
 * Holds one string that names the selected video preference.
 */
package com.zenterex.sdk.ui.components.media_settings

data class SwitchVideoOptions(val videoPreference: String)
