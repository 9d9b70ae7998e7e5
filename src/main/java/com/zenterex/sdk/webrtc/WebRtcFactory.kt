package com.zenterex.sdk.webrtc

import android.app.Application
import android.content.Context

/**
 * Makes the platform's media device. The host app may hand over its context with [initialize];
 * otherwise the running application's context is used.
 */
object WebRtcFactory {
    @Volatile
    private var appContext: Context? = null

    fun initialize(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun createDevice(): WebRtcDevice {
        val context = appContext ?: currentApplication()
            ?: throw UnsupportedOperationException("No Android application context for WebRTC")
        return AndroidWebRtcDevice(context)
    }

    /** The process's Application, as Android's ActivityThread reports it. */
    private fun currentApplication(): Application? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
    }.getOrNull()
}
