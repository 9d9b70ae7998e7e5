/*
 * Serializable holder for an optional Request; when the field is absent, it decodes as null.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class ParticipantRequestedData(
    val userRequest: Request? = null,
)
