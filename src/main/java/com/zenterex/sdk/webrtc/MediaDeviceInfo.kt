/*
 * Describes a media device by id and kind; label and groupId may be null.
 */
package com.zenterex.sdk.webrtc

data class MediaDeviceInfo(
    val deviceId: String,
    val kind: String,
    val label: String? = null,
    val groupId: String? = null
)
