package com.zenterex.sdk.webrtc

import android.app.Application
import android.content.Context

/**
 * Holds the application context process-wide and creates AndroidWebRtcDevice instances from it.
 * When initialize was never called, it falls back to looking up the current Application by
 * reflection.
 */
object WebRtcFactory {
    @Volatile
    private var appContext: Context? = null

    fun initialize(context: Context) {
        // The application context is stored so the singleton does not keep an Activity alive. The
        // context passed in is used only when applicationContext is null.
        appContext = context.applicationContext ?: context
    }

    fun createDevice(): WebRtcDevice {
        // Throws UnsupportedOperationException when neither initialize nor the reflection lookup
        // supplies a context.
        val context = appContext ?: currentApplication()
            ?: throw UnsupportedOperationException("No Android application context for WebRTC")
        return AndroidWebRtcDevice(context)
    }

    /**
     * Any reflection failure, or a result that is not an Application, gives null.
     */
    private fun currentApplication(): Application? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
    }.getOrNull()
}
