/*
 * Runs prepopulateUserMedia with the caller's options as one suspending step.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.consumers.prepopulateUserMedia

/**
 * Prepopulates the user media.
 */
suspend fun prepopulateUserMediaStep(options: PrepopulateUserMediaOptions) {
    // Any value this call returns is discarded.
    prepopulateUserMedia(options)
}
