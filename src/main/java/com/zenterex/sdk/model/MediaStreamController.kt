/*
 * Declares calls that turn off a media stream's audio or video, each separately.
 */
package com.zenterex.sdk.model

interface MediaStreamController {
    fun disableAudio()
    fun disableVideo()
}
