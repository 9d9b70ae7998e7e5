package com.zenterex.sdk.ui.zenterex

/**
 * Always reports the audio permission as granted.
 */
suspend fun requestPermissionAudioStep(): Boolean = true
