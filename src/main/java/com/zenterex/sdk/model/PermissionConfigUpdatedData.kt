/*
 * Wraps one required PermissionConfig; unlike the neighbouring models, it has no default value.
 */
package com.zenterex.sdk.model

data class PermissionConfigUpdatedData(
    val config: PermissionConfig
)
