package com.zenterex.sdk.headless

/**
 * The room's media permission settings ("allow", "approval" or "disallow").
 */
data class ZenteRexPermissionSnapshot(
    val audioSetting: String,
    val videoSetting: String,
    val screenshareSetting: String,
    val chatSetting: String,
)
