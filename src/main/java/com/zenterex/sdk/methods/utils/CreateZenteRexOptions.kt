package com.zenterex.sdk.methods.utils

/**
 * Options used to create a cloud room and obtain join credentials.
 */
data class CreateZenteRexOptions(
    val payload: CreateZenteRexRoomOptions,
    val apiUserName: String,
    val apiKey: String,
    val localLink: String = "",
    val cloudRoomsEndpoint: String = "https://zenterex.com/v1/rooms"
)
