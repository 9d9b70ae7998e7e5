/*
 * Wraps stopShareScreen as a suspending function object that takes StopShareScreenOptions and
 * passes them through unchanged.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.StopShareScreenOptions
import com.zenterex.sdk.consumers.stopShareScreen

internal class ZenterexClickScreenShareParametersStopShareScreen : suspend (StopShareScreenOptions) -> Unit {
    override suspend fun invoke(options: StopShareScreenOptions) {
        stopShareScreen(options)
    }
}
