/*
 * Serializable audio constraint holding only an optional device id.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class AudioConstraints(
    val deviceId: String? = null,
)
