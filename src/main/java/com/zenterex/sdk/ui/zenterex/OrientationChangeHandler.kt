/*
 * Writes the shared orientation from a wide-screen flag and a requested orientation.
 */
package com.zenterex.sdk.ui.zenterex

import kotlin.Pair

class OrientationChangeHandler(
    private val state: ZenterexGenericState,
) {
    suspend fun handle(sizes: Pair<Boolean, String>) {
        val (isWideScreen, targetOrientation) = sizes
        // Wide screens always give landscape; (false, "portrait") gives "portrait".
        val nextOrientation = if (isWideScreen) "landscape" else targetOrientation
        state._orientation.value = nextOrientation
    }
}
