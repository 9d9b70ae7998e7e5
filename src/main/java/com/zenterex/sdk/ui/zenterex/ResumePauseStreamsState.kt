/*
 * Forwards its options to the consumers-layer function and returns whatever that suspending call
 * yields.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ResumePauseStreamsOptions
import com.zenterex.sdk.consumers.resumePauseStreams

suspend fun runResumePauseStreams(options: ResumePauseStreamsOptions) = resumePauseStreams(options)
