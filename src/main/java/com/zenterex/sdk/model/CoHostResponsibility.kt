/*
 * Serializable record of a named responsibility with value and dedicated flags.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class CoHostResponsibility(
    val name: String,
    val value: Boolean,
    val dedicated: Boolean,
)
