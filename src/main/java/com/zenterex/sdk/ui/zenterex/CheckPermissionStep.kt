package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CheckPermissionOptions
import com.zenterex.sdk.consumers.checkPermission

/**
 * Checks the current permission state.
 */
suspend fun checkPermissionStep(options: CheckPermissionOptions): Int =
    checkPermission(options)
