/*
 * Exposes checkPermission as a callable instance whose suspend invoke returns the same Int result.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CheckPermissionOptions
import com.zenterex.sdk.consumers.checkPermission

internal class CheckPermissionLambda {
    suspend operator fun invoke(options: CheckPermissionOptions): Int {
        return checkPermission(options)
    }
}
