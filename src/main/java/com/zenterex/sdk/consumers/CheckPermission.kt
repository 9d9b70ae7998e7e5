package com.zenterex.sdk.consumers

/**
 * The room's setting for one kind of media, as a number: 0 "allow", 1 "approval" (ask the host),
 * 2 "disallow". An unknown setting reads as "disallow"; an unknown kind fails.
 */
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
