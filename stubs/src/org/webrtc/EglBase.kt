// Stand-in for org.webrtc.EglBase (libwebrtc Android): the shared EGL context handle. No GL here,
// the context only ties helpers to one device.
package org.webrtc

interface EglBase {
    val eglBaseContext: Context

    fun release()

    interface Context

    companion object {
        @JvmStatic
        fun create(): EglBase = object : EglBase {
            override val eglBaseContext: Context = object : Context {}

            // This does nothing here, while libwebrtc's release frees the EGL context.
            override fun release() = Unit
        }
    }
}
