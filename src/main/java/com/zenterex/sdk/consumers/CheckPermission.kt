/*
 * Picks the setting for the requested permission type, accepting aliases such as "screen". It maps
 * the lower-cased setting to 0 for "allow", 1 for "approval" and 2 for anything else; an unknown
 * type throws.
 */
package com.zenterex.sdk.consumers

suspend fun checkPermission(options: CheckPermissionOptions): Int {
    val setting = when (options.permissionType) {
        "audioSetting", "audio" -> options.audioSetting
        "videoSetting", "video" -> options.videoSetting
        "screenshareSetting", "screenshare", "screen" -> options.screenshareSetting
        "chatSetting", "chat" -> options.chatSetting
        else -> throw IllegalArgumentException("Unknown permission type: ${options.permissionType}")
    }
    return when (setting.lowercase()) {
        "allow" -> 0
        "approval" -> 1
        else -> 2
    }
}
