/*
 * Bundles the panelist-added payload with an optional ShowAlert, null unless one is given.
 */
package com.zenterex.sdk.model

data class AddedAsPanelistOptions(
    val data: AddedAsPanelistData,
    val showAlert: ShowAlert? = null
)
