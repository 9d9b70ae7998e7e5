package com.zenterex.sdk.ui.components.media_settings

/** The audio output picked in the media settings modal (a device id). */
data class SwitchAudioOutputOptions(val audioOutputPreference: String)
