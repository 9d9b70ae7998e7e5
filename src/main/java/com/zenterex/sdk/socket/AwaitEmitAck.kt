/*
 * Suspends until the ack deferred completes; its exception rethrows here.
 */
package com.zenterex.sdk.socket

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitEmitAck(deferred: CompletableDeferred<Any?>): Any? {
    return deferred.await()
}
