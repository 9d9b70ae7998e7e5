// Stand-in for org.webrtc.SurfaceTextureHelper (libwebrtc Android): owns the thread on which a
// capturer produces frames. No GL here: it is a named single thread.
package org.webrtc

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class SurfaceTextureHelper private constructor(
    val threadName: String,
) {
    /** Scheduler running on the helper's thread; capturers post frame production here. */
    val executor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, threadName).apply { isDaemon = true }
        }

    @Volatile
    var isDisposed: Boolean = false
        private set

    fun dispose() {
        isDisposed = true
        executor.shutdownNow()
    }

    companion object {
        /**
         * Ignores sharedContext and never gives null, unlike the library.
         */
        @JvmStatic
        fun create(threadName: String, sharedContext: EglBase.Context?): SurfaceTextureHelper? =
            SurfaceTextureHelper(threadName)
    }
}
