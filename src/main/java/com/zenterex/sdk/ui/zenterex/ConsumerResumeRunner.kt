/*
 * Passes resume options straight to consumerResume, suspending until it finishes.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ConsumerResumeOptions
import com.zenterex.sdk.consumers.consumerResume

internal suspend fun runConsumerResume(options: ConsumerResumeOptions) {
	consumerResume(options)
}
