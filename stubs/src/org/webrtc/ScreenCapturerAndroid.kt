// Stand-in for org.webrtc.ScreenCapturerAndroid (libwebrtc Android): captures the screen through
// a MediaProjection granted by the consent Intent. No screen here: it paints horizontal bands
// like a page of text; stopping the capture ends the projection and calls its onStop callback.
package org.webrtc

import android.content.Intent
import android.media.projection.MediaProjection

class ScreenCapturerAndroid(
    val mediaProjectionPermissionResultData: Intent,
    private val mediaProjectionCallback: MediaProjection.Callback,
) : PatternFrameCapturer() {
    override fun isScreencast(): Boolean = true

    override fun paint(buffer: JavaI420Buffer, frameIndex: Long) {
        buffer.fill(235, 128, 128)
        val line = maxOf(2, buffer.height / 24)
        for (y in 0 until buffer.height) {
            if ((y / line) % 2 == 1 && y > line * 2) {
                val length = buffer.width * (5 + ((y / line + frameIndex / 30) % 4).toInt()) / 10
                for (x in buffer.width / 10 until minOf(buffer.width, length)) buffer.setPixel(x, y, 40, 128, 128)
            }
        }
    }

    override fun onCaptureStopped() {
        mediaProjectionCallback.onStop()
    }
}
