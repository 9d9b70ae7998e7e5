// Stand-in for org.webrtc.Camera2Enumerator (libwebrtc Android): lists the cameras and makes
// capturers for them. No camera hardware here: a back camera "0" and a front camera "1" whose
// capturers paint a plain scene (a flat backdrop with a figure in the middle that sways slowly).
package org.webrtc

import android.content.Context

class Camera2Enumerator(private val context: Context) {
    val deviceNames: Array<String> get() = arrayOf(BACK_CAMERA, FRONT_CAMERA)

    fun isFrontFacing(deviceName: String): Boolean = deviceName == FRONT_CAMERA

    fun isBackFacing(deviceName: String): Boolean = deviceName == BACK_CAMERA

    /**
     * The eventsHandler argument is ignored in this stub, while libwebrtc reports camera opening,
     * errors, freezes and closing to it.
     */
    fun createCapturer(deviceName: String, eventsHandler: Any?): CameraVideoCapturer {
        require(deviceName in deviceNames) { "No camera named $deviceName" }
        return SceneCameraCapturer(deviceName, deviceNames)
    }

    private companion object {
        const val BACK_CAMERA = "0"
        const val FRONT_CAMERA = "1"
    }
}

private class SceneCameraCapturer(
    @Volatile var cameraName: String,
    private val cameraNames: Array<String>,
) : PatternFrameCapturer(), CameraVideoCapturer {
    override fun isScreencast(): Boolean = false

    override fun paint(buffer: JavaI420Buffer, frameIndex: Long) {
        // Backdrop colour differs per camera so a switch is visible in the frames.
        if (cameraName == "1") buffer.fill(180, 110, 140) else buffer.fill(120, 150, 100)
        val w = buffer.width
        val h = buffer.height
        val sway = ((frameIndex % 60) - 30) * w / 600
        val cx = w / 2 + sway.toInt()
        val headY = h * 3 / 10
        val headR = minOf(w, h) / 8
        // A head (circle) over shoulders (half ellipse reaching the bottom edge).
        for (y in 0 until h) {
            for (x in 0 until w) {
                val dx = x - cx
                val dyHead = y - headY
                val inHead = dx * dx + dyHead * dyHead <= headR * headR
                val bodyRx = w / 4
                val bodyRy = h / 2
                val dyBody = y - h
                val inBody = y > headY + headR / 2 &&
                    dx.toLong() * dx * bodyRy * bodyRy + dyBody.toLong() * dyBody * bodyRx * bodyRx <=
                    bodyRx.toLong() * bodyRx * bodyRy * bodyRy
                if (inHead) buffer.setPixel(x, y, 110, 100, 170) else if (inBody) buffer.setPixel(x, y, 60, 160, 90)
            }
        }
    }

    override fun switchCamera(switchEventsHandler: CameraVideoCapturer.CameraSwitchHandler?) {
        val next = cameraNames[(cameraNames.indexOf(cameraName) + 1) % cameraNames.size]
        switchCamera(switchEventsHandler, next)
    }

    override fun switchCamera(switchEventsHandler: CameraVideoCapturer.CameraSwitchHandler?, cameraName: String) {
        if (cameraName !in cameraNames) {
            switchEventsHandler?.onCameraSwitchError("No camera named $cameraName")
            return
        }
        this.cameraName = cameraName
        switchEventsHandler?.onCameraSwitchDone(cameraName == "1")
    }
}
