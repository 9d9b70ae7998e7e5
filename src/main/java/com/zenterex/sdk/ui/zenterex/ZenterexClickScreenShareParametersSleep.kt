/*
 * Suspends the calling coroutine for options.ms milliseconds, and delay returns at once for zero
 * or negative values.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.SleepOptions
import kotlinx.coroutines.delay

internal class ZenterexClickScreenShareParametersSleep : suspend (SleepOptions) -> Unit {
    override suspend fun invoke(options: SleepOptions) {
        delay(options.ms.toLong())
    }
}
