package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.consumers.prepopulateUserMedia

/**
 * Prepopulates user media by delegating to [prepopulateUserMedia].
 */
suspend fun prepopulateMedia(options: PrepopulateUserMediaOptions) {
    // Options pass through unchanged; any result is discarded and exceptions propagate to the
    // caller.
    prepopulateUserMedia(options)
}
