/*
 * Raw setting strings for each permission kind, plus the type that selects which one
 * checkPermission reads.
 */
package com.zenterex.sdk.consumers

data class CheckPermissionOptions(
    val permissionType: String,
    val audioSetting: String,
    val videoSetting: String,
    val screenshareSetting: String,
    val chatSetting: String,
)
