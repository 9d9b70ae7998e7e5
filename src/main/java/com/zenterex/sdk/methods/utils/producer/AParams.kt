package com.zenterex.sdk.methods.utils.producer

import com.zenterex.sdk.webrtc.RtpEncodingParameters

/**
 * Provides predefined producer options for audio in a zenterex meeting or broadcast.
 *
 * The [AParams] object defines the RTP encoding parameters for an audio producer. It sets the maximum bitrate for the audio stream
 * and enables Discontinuous Transmission (DTX) to reduce bitrate during periods of silence.
 */
object AParams {
    /**
     * Returns a [ProducerOptionsType] instance with default audio RTP encoding parameters.
     *
     * The default configuration sets a maximum bitrate of 64,000 bps and enables DTX.
     *
     * @return Predefined audio producer options.
     */
    fun getAudioParams(): ProducerOptionsType {
        // A single encoding with rid "r0", so audio is never simulcast. DTX lets the encoder send
        // almost nothing during silence, while 64,000 bps caps the stream when speech is present.
        return ProducerOptionsType(
            encodings = listOf(
                RtpEncodingParameters(
                    rid = "r0",
                    maxBitrateBps = 64_000,
                    dtx = true,
                )
            )
        )
    }

    /**
     * Convenience method to create custom audio producer options.
     *
     * Allows overriding the maximum bitrate and DTX flag.
     *
     * @param maxBitrate Maximum bitrate in bps (default: 64,000).
     * @param dtx Whether to enable DTX (default: true).
     * @return Custom audio producer options.
     */
    fun getCustomAudioParams(
        maxBitrate: Int = 64_000,
        dtx: Boolean = true,
    ): ProducerOptionsType {
        // Same single-encoding shape as getAudioParams; with no arguments the result matches it.
        // Values are passed through unchecked, so a zero or negative maxBitrate reaches
        // RtpEncodingParameters as given.
        return ProducerOptionsType(
            encodings = listOf(
                RtpEncodingParameters(
                    rid = "r0",
                    maxBitrateBps = maxBitrate,
                    dtx = dtx,
                )
            )
        )
    }
}
