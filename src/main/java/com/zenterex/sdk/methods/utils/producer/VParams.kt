package com.zenterex.sdk.methods.utils.producer

import com.zenterex.sdk.webrtc.RtpEncodingParameters

/**
 * Provides predefined producer options for video in a zenterex meeting or broadcast.
 *
 * The [VParams] object defines RTP encoding parameters for scalable video.
 */
object VParams {
    /**
     * Returns a [ProducerOptionsType] instance with default scalable video encoding parameters.
     *
     * The returned options include three encodings with different maximum bitrates, a minimum bitrate, and
     * appropriate scalability modes. Codec options include a start bitrate for Google encoder adaptation.
     *
     * @return Predefined video producer options.
     */
    fun getVideoParams(): ProducerOptionsType {
        // Three simulcast layers, each doubling the one before. For 1280x720 input, r0 is sent at
        // 320x180 with up to 200,000 bps, r1 at 640x360 with up to 400,000 bps, and r2 at full
        // size with up to 800,000 bps. Every minimum is one fifth of its maximum, and each layer
        // uses L1T3, one spatial layer with three temporal layers.
        return ProducerOptionsType(
            encodings = listOf(
                RtpEncodingParameters(
                    rid = "r0",
                    maxBitrateBps = 200_000,
                    minBitrateBps = 40_000,
                    scaleResolutionDownBy = 4.0,
                    scalabilityMode = "L1T3",
                    dtx = false,
                ),
                RtpEncodingParameters(
                    rid = "r1",
                    maxBitrateBps = 400_000,
                    minBitrateBps = 80_000,
                    scaleResolutionDownBy = 2.0,
                    scalabilityMode = "L1T3",
                    dtx = false,
                ),
                RtpEncodingParameters(
                    rid = "r2",
                    maxBitrateBps = 800_000,
                    minBitrateBps = 160_000,
                    scalabilityMode = "L1T3",
                    dtx = false,
                ),
            ),
            codecOptions = ProducerCodecOptions(videoGoogleStartBitrate = 320),
        )
    }

    /**
     * Convenience method to create custom video producer options.
     *
     * Allows specifying custom maximum bitrate, minimum bitrate, and scalability mode for the encoding.
     *
     * @param maxBitrate Maximum bitrate in bps (default: 800,000).
     * @param minBitrate Minimum bitrate in bps (default: 160,000).
     * @param scalabilityMode Scalability mode (default: "L1T3").
     * @return Custom video producer options.
     */
    fun getCustomVideoParams(
        maxBitrate: Int = 800_000,
        minBitrate: Int = 160_000,
        scalabilityMode: String = "L1T3",
    ): ProducerOptionsType {
        // Produces one "r0" encoding at full resolution instead of three layers, and unlike
        // getVideoParams it sets priority to "high". The defaults equal the top layer of
        // getVideoParams.
        return ProducerOptionsType(
            encodings = listOf(
                RtpEncodingParameters(
                    rid = "r0",
                    maxBitrateBps = maxBitrate,
                    minBitrateBps = minBitrate,
                    dtx = false,
                    priority = "high",
                    scalabilityMode = scalabilityMode,
                )
            ),
            codecOptions = ProducerCodecOptions(videoGoogleStartBitrate = 320),
        )
    }
}
