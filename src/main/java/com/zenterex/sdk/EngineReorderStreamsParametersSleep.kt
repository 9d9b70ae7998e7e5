/*
 * Suspends the coroutine for options.ms milliseconds; zero or negative returns immediately.
 */
package com.zenterex.sdk

import com.zenterex.sdk.model.SleepOptions

import kotlinx.coroutines.delay

internal val sleep: suspend (SleepOptions) -> Unit = { options ->
    delay(options.ms.toLong())
}
