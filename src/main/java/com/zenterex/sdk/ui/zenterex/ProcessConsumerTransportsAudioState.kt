/*
 * Gives this UI package a suspending call that passes its options unchanged to the consumers layer
 * and returns its result.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ProcessConsumerTransportsAudioOptions
import com.zenterex.sdk.consumers.processConsumerTransportsAudio

suspend fun runProcessConsumerTransportsAudio(options: ProcessConsumerTransportsAudioOptions) =
    processConsumerTransportsAudio(options)
