// Stand-in for org.webrtc.VideoCapturer (libwebrtc Android): a frame producer that is initialized
// with a helper thread and an observer, then started at a size and frame rate.
package org.webrtc

import android.content.Context

interface VideoCapturer {
    fun initialize(
        surfaceTextureHelper: SurfaceTextureHelper?,
        applicationContext: Context?,
        capturerObserver: CapturerObserver?,
    )

    fun startCapture(width: Int, height: Int, framerate: Int)

    @Throws(InterruptedException::class)
    fun stopCapture()

    fun changeCaptureFormat(width: Int, height: Int, framerate: Int)

    fun dispose()

    fun isScreencast(): Boolean
}
