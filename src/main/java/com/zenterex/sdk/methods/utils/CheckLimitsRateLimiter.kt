/*
 * Limits each username to five allowed calls per 60-second sliding window, keeping timestamps in
 * one map guarded by a shared mutex.
 */
package com.zenterex.sdk.methods.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock

object CheckLimitsRateLimiter {
  private val mutex = Mutex()
  private val requestLog = mutableMapOf<String, MutableList<Long>>()

  suspend fun allow(
    username: String,
    currentTime: Long = Clock.System.now().toEpochMilliseconds(),
  ): Boolean {
    return mutex.withLock {
      val log = requestLog.getOrPut(username) { mutableListOf() }
      // At 70000, an entry at 5000 expires (65000 > 60000).
      log.removeAll { currentTime - it > 60_000L }
      if (log.size >= 5) {
        // Refused calls are not logged.
        return false
      }
      log.add(currentTime)
      true
    }
  }

  suspend fun reset() {
    mutex.withLock {
      requestLog.clear()
    }
  }
}
