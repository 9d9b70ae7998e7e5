/*
 * Suspending pass-through that forwards the options to the consumers layer and returns its result.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ReadjustOptions
import com.zenterex.sdk.consumers.readjust

suspend fun runReadjust(options: ReadjustOptions) = readjust(options)
