package com.zenterex.sdk.methods.utils.producer

import com.zenterex.sdk.webrtc.RtpEncodingParameters

/**
 * Provides predefined producer options for screen sharing in a zenterex meeting or broadcast.
 *
 * The [ScreenParams] object defines RTP encoding parameters for a screen-sharing producer. It configures higher maximum bitrate,
 * disables Discontinuous Transmission (DTX), and sets encoding priority to high. It also supports advanced codec options such as
 * Google-specific start bitrate.
 */
object ScreenParams {
    /**
     * Returns a [ProducerOptionsType] instance with default screen-sharing RTP encoding parameters.
     *
     * The default configuration sets a maximum bitrate of 3,000,000 bps, a minimum bitrate of 500,000 bps,
     * disables DTX, and assigns a high priority to the encoding. Codec options include a Google start bitrate of 1000.
     *
     * @return Predefined screen-sharing producer options.
     */
    fun getScreenParams(): ProducerOptionsType {
        // One encoding only, so screen share is not simulcast. The 500,000 bps floor keeps text
        // legible under congestion, DTX is off because frames must keep flowing, and the start
        // bitrate of 1,000 is higher than the 320 used for camera video.
        return ProducerOptionsType(
            encodings = listOf(
                RtpEncodingParameters(
                    rid = "r0",
                    maxBitrateBps = 3_000_000,
                    minBitrateBps = 500_000,
                    dtx = false,
                    priority = "high",
                )
            ),
            codecOptions = ProducerCodecOptions(videoGoogleStartBitrate = 1_000),
        )
    }

    /**
     * Convenience method to create custom screen-sharing producer options.
     *
     * Allows overriding the maximum and minimum bitrate, and automatically applies disabled DTX and high priority.
     *
     * @param maxBitrate Maximum bitrate in bps (default: 3,000,000).
     * @param minBitrate Minimum bitrate in bps (default: 500,000).
     * @return Custom screen-sharing producer options.
     */
    fun getCustomScreenParams(
        maxBitrate: Int = 3_000_000,
        minBitrate: Int = 500_000,
    ): ProducerOptionsType {
        // minBitrate is not checked against maxBitrate; a floor above the cap is passed through
        // unchanged. DTX, high priority and the start bitrate of 1,000 are fixed regardless of the
        // arguments.
        return ProducerOptionsType(
            encodings = listOf(
                RtpEncodingParameters(
                    rid = "r0",
                    maxBitrateBps = maxBitrate,
                    minBitrateBps = minBitrate,
                    dtx = false,
                    priority = "high",
                )
            ),
            codecOptions = ProducerCodecOptions(videoGoogleStartBitrate = 1_000),
        )
    }
}
