package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.SleepOptions
import kotlinx.coroutines.delay

/** Suspends for the number of milliseconds given in [options]. */
suspend fun runSleep(options: SleepOptions) = delay(options.ms.toLong())
