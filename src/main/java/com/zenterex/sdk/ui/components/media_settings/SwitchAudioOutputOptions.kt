/*
 * Holds one string that names the selected audio output preference.
 */
package com.zenterex.sdk.ui.components.media_settings

data class SwitchAudioOutputOptions(val audioOutputPreference: String)
