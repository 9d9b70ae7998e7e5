/*
 * Runs prepopulateUserMedia with the given options and discards whatever it returns; nothing is
 * checked or rethrown here.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.consumers.prepopulateUserMedia

internal suspend fun prepopulateUserMediaAction(options: PrepopulateUserMediaOptions) {
    prepopulateUserMedia(options)
}
