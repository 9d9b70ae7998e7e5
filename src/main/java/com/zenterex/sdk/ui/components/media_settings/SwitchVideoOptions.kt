package com.zenterex.sdk.ui.components.media_settings

/** The camera picked in the media settings modal (a device id). */
data class SwitchVideoOptions(val videoPreference: String)
