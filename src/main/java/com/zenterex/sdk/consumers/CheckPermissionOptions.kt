package com.zenterex.sdk.consumers

/**
 * Options for [checkPermission].
 *
 * @property permissionType "audioSetting", "videoSetting", "screenshareSetting" or "chatSetting"
 * (the plain "audio", "video", "screenshare"/"screen" and "chat" are accepted too).
 * @property audioSetting, videoSetting, screenshareSetting, chatSetting "allow", "approval" or
 * "disallow".
 */
data class CheckPermissionOptions(
    val permissionType: String,
    val audioSetting: String,
    val videoSetting: String,
    val screenshareSetting: String,
    val chatSetting: String,
)
