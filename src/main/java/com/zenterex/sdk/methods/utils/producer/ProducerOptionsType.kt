/*
 * Bundles encodings, codec settings, track, stream and codec with an open key/value map that get
 * and set use and toMap flattens.
 */
package com.zenterex.sdk.methods.utils.producer

import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.MediaStreamTrack
import com.zenterex.sdk.webrtc.RtpCodecCapability
import com.zenterex.sdk.webrtc.RtpEncodingParameters

/**
 * High-level producer configuration used throughout the SDK.
 */
data class ProducerOptionsType(
    val encodings: List<RtpEncodingParameters> = emptyList(),
    val codecOptions: ProducerCodecOptions? = null,
    val track: MediaStreamTrack? = null,
    val stream: MediaStream? = null,
    val codec: RtpCodecCapability? = null,
    private val extraProperties: MutableMap<String, Any?> = mutableMapOf(),
) {
    /**
     * Returns null both for an absent key and for a key stored as null.
     */
    operator fun get(key: String): Any? = extraProperties[key]

    /**
     * Writes in place; copy() shares this same map, so both instances see the change.
     */
    fun set(key: String, value: Any?) {
        extraProperties[key] = value
    }

    fun toMap(): Map<String, Any?> = buildMap {
        put("encodings", encodings.map(RtpEncodingParameters::toMap))
        put("codecOptions", codecOptions)
        put("track", track)
        put("stream", stream)
        put("codec", codec)
        // Extra entries go in last, so an extra key like "track" overwrites that field.
        extraProperties.forEach { (k, v) -> put(k, v) }
    }
}
