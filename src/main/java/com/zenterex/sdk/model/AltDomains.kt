/*
 * Serializable wrapper around a string-keyed map of untyped values, empty by default.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AltDomains(
    val data: Map<String, @Contextual Any?> = emptyMap()
)
