/*
 * Pairs the updated data with an optional callback taking a PermissionConfig; the callback is null
 * unless supplied.
 */
package com.zenterex.sdk.model

data class PermissionConfigUpdatedOptions(
    val data: PermissionConfigUpdatedData,
    val updatePermissionConfig: ((PermissionConfig) -> Unit)? = null,
)
