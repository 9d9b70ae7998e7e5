package com.zenterex.sdk.consumers

/**
 * A [checkScreenShare] that can be handed around as a value.
 */
interface CheckScreenShareType {
    suspend fun invoke(options: CheckScreenShareOptions)
}
