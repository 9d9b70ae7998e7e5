/*
 * Holds one string that names the selected audio preference.
 */
package com.zenterex.sdk.ui.components.media_settings

data class SwitchAudioOptions(val audioPreference: String)
