/*
 * Holds a required new level as a string and an optional message that defaults to null.
 */
package com.zenterex.sdk.model

data class PermissionUpdatedData(
    val newLevel: String,
    val message: String? = null,
)
