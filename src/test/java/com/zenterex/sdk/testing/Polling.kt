/*
 * Suspends until cond holds, idling Robolectric's main looper and pausing 50 ms between checks;
 * fails with IllegalStateException once timeoutMs passes.
 */
package com.zenterex.sdk.testing

import kotlinx.coroutines.delay
import org.robolectric.shadows.ShadowLooper

suspend fun pollUntil(timeoutMs: Long = 15_000, cond: suspend () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        ShadowLooper.idleMainLooper()
        delay(50)
    }
}
