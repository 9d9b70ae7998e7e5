package com.zenterex.sdk.consumers

/**
 * A screen-share request handler.
 */
typealias RequestScreenShareType = suspend (RequestScreenShareOptions) -> Unit
