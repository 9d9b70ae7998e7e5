package com.zenterex.sdk.ui.components.media_settings

/** The microphone picked in the media settings modal (a device id). */
data class SwitchAudioOptions(val audioPreference: String)
