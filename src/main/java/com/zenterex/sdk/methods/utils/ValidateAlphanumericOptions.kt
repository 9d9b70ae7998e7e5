package com.zenterex.sdk.methods.utils

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Options for validate_alphanumeric.
 */
@StabilityInferred(parameters = 1)
data class ValidateAlphanumericOptions(
    val str: String,
)
