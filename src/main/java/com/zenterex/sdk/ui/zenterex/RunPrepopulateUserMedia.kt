/*
 * Passes the options straight to prepopulateUserMedia and suspends until it finishes.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.consumers.prepopulateUserMedia

suspend fun runPrepopulateUserMedia(
    options: PrepopulateUserMediaOptions,
) {
    prepopulateUserMedia(options)
}
