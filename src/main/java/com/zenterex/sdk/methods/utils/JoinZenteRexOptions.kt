/*
 * Join payload with API credentials, an optional local link and a rooms endpoint.
 */
package com.zenterex.sdk.methods.utils

data class JoinZenteRexOptions(
    val payload: JoinZenteRexRoomOptions,
    val apiUserName: String,
    val apiKey: String,
    val localLink: String = "",
    val cloudRoomsEndpoint: String = "https://zenterex.com/v1/rooms",
)
