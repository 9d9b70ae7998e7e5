package com.zenterex.sdk.methods.utils

/**
 * Options for [validateAlphanumeric].
 */
data class ValidateAlphanumericOptions(
    val str: String,
)
