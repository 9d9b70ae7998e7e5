package com.zenterex.sdk.webrtc

/**
 * Log tag shared by this file's screen capture logging, kept under one name so filtering logcat by
 * it shows only capture events.
 */
private const val TAG = "ZenteRex-ScreenCapture"
