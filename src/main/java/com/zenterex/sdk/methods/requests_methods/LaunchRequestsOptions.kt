/*
 * Holds the requests modal's current visibility and the callback that changes it.
 */
package com.zenterex.sdk.methods.requests_methods

data class LaunchRequestsOptions(
    val updateIsRequestsModalVisible: (Boolean) -> Unit,
    val isRequestsModalVisible: Boolean,
)
