/*
 * Immutable record wrapping a single integer value, ms, for sleep options.
 */
package com.zenterex.sdk.model

data class SleepOptions(val ms: Int)
