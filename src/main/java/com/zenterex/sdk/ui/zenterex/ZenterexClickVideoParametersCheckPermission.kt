/*
 * Passes the options to checkPermission and returns its Int result unchanged to the caller.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CheckPermissionOptions
import com.zenterex.sdk.consumers.checkPermission

internal suspend fun checkPermissionAction(options: CheckPermissionOptions): Int {
    return checkPermission(options)
}
