/*
 * Holds one media device's identifier, kind, label and group identifier, serializable with
 * kotlinx.serialization.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class MediaDeviceInfo(
    val deviceId: String,
    val kind: MediaDeviceKind,
    val label: String,
    val groupId: String
)
