/*
 * Wraps a single UpdateRoomParametersClientParameters value as an options object.
 */
package com.zenterex.sdk.producer_client

data class UpdateRoomParametersClientOptions(
    val parameters: UpdateRoomParametersClientParameters,
)
