/*
 * Carries a codec start bitrate, which defaults to 320 when not given.
 */
package com.zenterex.sdk.methods.utils.producer

data class ProducerCodecOptions(
    val videoGoogleStartBitrate: Int = 320,
)
