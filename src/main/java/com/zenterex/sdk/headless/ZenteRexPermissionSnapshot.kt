/*
 * The audio, video, screen-share and chat permission settings, kept as plain strings.
 */
package com.zenterex.sdk.headless

data class ZenteRexPermissionSnapshot(
    val audioSetting: String,
    val videoSetting: String,
    val screenshareSetting: String,
    val chatSetting: String,
)
