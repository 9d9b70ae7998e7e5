/*
 * Wraps prepopulateUserMedia as a suspend function value that forwards its options and must be
 * called from a coroutine.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.consumers.prepopulateUserMedia

internal class PrepopulateUserMediaLambda : suspend (PrepopulateUserMediaOptions) -> Unit {
    override suspend fun invoke(options: PrepopulateUserMediaOptions) = prepopulateUserMedia(options)
}
