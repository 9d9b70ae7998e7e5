package com.zenterex.sdk.headless

/**
 * Recording state and settings; [progressTime] is the elapsed time as "HH:MM:SS".
 */
data class ZenteRexRecordingSnapshot(
    val started: Boolean,
    val paused: Boolean,
    val audioSupport: Boolean,
    val videoSupport: Boolean,
    val mediaOptions: String,
    val progressTime: String,
    val addHLS: Boolean,
)
