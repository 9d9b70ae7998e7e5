/*
 * Builds share-screen options from an untyped parameter reference plus width and height, then
 * starts screen sharing.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.StartShareScreenOptions
import com.zenterex.sdk.consumers.StartShareScreenParameters
import com.zenterex.sdk.consumers.startShareScreen

internal suspend fun runStartShareScreen(parameterRef: Any?, width: Int, height: Int) {
    // This cast throws if parameterRef is null or not StartShareScreenParameters.
    val startOptions = StartShareScreenOptions(parameterRef as StartShareScreenParameters, width, height)
    startShareScreen(startOptions)
}
