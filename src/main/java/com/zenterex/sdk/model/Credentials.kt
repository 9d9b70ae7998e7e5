package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

/** API credentials for joining through the cloud; apiKey is the account's secret. */
@Serializable
data class Credentials(
    val apiUserName: String = "",
    val apiKey: String = "",
)
