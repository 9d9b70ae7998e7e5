/*
 * Holds permission settings as a string-keyed map of nullable values, empty by default.
 */
package com.zenterex.sdk.model

data class PermissionConfig(
    val values: Map<String, Any?> = emptyMap()
)
