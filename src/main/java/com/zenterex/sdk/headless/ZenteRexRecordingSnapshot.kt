/*
 * Recording flags and support, media options, progress time text, and whether HLS is added.
 */
package com.zenterex.sdk.headless

data class ZenteRexRecordingSnapshot(
    val started: Boolean,
    val paused: Boolean,
    val audioSupport: Boolean,
    val videoSupport: Boolean,
    val mediaOptions: String,
    val progressTime: String,
    val addHLS: Boolean,
)
