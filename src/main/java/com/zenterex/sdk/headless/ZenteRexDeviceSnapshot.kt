/*
 * Describes one media device by id and kind, with an optional label and an optional group id.
 */
package com.zenterex.sdk.headless

data class ZenteRexDeviceSnapshot(
    val deviceId: String,
    val kind: String,
    val label: String?,
    val groupId: String?,
)
