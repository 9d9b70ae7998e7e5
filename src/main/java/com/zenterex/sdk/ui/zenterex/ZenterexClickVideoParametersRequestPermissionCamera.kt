/*
 * Reports camera permission as granted by always returning true, without asking for anything.
 */
package com.zenterex.sdk.ui.zenterex

internal suspend fun requestPermissionCameraAction(): Boolean {
    return true
}
