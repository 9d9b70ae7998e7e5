/*
 * Lists the three device kinds; toString gives the lowercase name, so AUDIOINPUT prints as
 * audioinput.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
enum class MediaDeviceKind {
    AUDIOINPUT,
    AUDIOOUTPUT,
    VIDEOINPUT;

    override fun toString(): String = name.lowercase()
}
