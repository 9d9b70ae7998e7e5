package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.RePortOptions
import com.zenterex.sdk.consumers.rePort

/**
 * Forwards the options unchanged to rePort and drops its result.
 */
internal suspend fun runRePort(options: RePortOptions) {
    rePort(options)
}
