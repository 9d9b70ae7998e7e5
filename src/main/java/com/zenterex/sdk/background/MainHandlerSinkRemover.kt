package com.zenterex.sdk.background

import org.webrtc.VideoSink
import org.webrtc.VideoTrack

/** Detaches the capture sink from the track on the main thread once the capture is cancelled. */
internal class MainHandlerSinkRemover(
    private val processor: AndroidVirtualBackgroundProcessor,
    private val videoTrack: VideoTrack,
    private val sink: VideoSink
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Removal is posted to the main handler because this runs on whatever thread completes the
        // cancellation.
        processor.mainHandler.post {
            videoTrack.removeSink(sink)
        }
    }
}
