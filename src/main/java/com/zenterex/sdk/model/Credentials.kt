/*
 * Serializable API user name and key pair, both empty by default.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Credentials(
    val apiUserName: String = "",
    val apiKey: String = "",
)
