/*
 * Names the audio and video media kinds, with toString printing each in lowercase, such as video.
 */
package com.zenterex.sdk.model

enum class MediaKind {
    AUDIO,
    VIDEO;

    override fun toString(): String = name.lowercase()
}
