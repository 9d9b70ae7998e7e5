package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ReadjustOptions
import com.zenterex.sdk.consumers.readjust

/**
 * Forwards the options unchanged to readjust and drops its result.
 */
internal suspend fun runReadjust(options: ReadjustOptions) {
    readjust(options)
}
