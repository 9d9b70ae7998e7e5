/*
 * Suspending pass-through that forwards the options to the consumers layer and returns its result.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.RePortOptions
import com.zenterex.sdk.consumers.rePort

suspend fun runRePort(options: RePortOptions) = rePort(options)
