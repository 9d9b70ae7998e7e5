package com.zenterex.sdk.headless

/**
 * One media device; [kind] is the device kind as text.
 */
data class ZenteRexDeviceSnapshot(
    val deviceId: String,
    val kind: String,
    val label: String?,
    val groupId: String?,
)
