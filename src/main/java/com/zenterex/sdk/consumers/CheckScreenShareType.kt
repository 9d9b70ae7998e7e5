/*
 * Callable object type whose suspend invoke takes CheckScreenShareOptions and returns nothing.
 */
package com.zenterex.sdk.consumers

interface CheckScreenShareType {
    suspend fun invoke(options: CheckScreenShareOptions)
}
