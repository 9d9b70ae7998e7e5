/*
 * Wraps consumers.prepopulateUserMedia as a suspend function value; options are passed unchanged.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions

internal val prepopulateUserMedia: suspend (PrepopulateUserMediaOptions) -> Unit = { options ->
    com.zenterex.sdk.consumers.prepopulateUserMedia(options)
}
