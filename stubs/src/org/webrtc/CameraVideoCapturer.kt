// Stand-in for org.webrtc.CameraVideoCapturer (libwebrtc Android): a camera capturer that can
// switch between the device's cameras.
package org.webrtc

interface CameraVideoCapturer : VideoCapturer {
    fun switchCamera(switchEventsHandler: CameraSwitchHandler?)

    fun switchCamera(switchEventsHandler: CameraSwitchHandler?, cameraName: String)

    interface CameraSwitchHandler {
        fun onCameraSwitchDone(isFrontCamera: Boolean)

        fun onCameraSwitchError(errorDescription: String)
    }
}
