/*
 * Wraps onScreenChanges as a suspend function value that forwards the options and returns its
 * result unchanged.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.OnScreenChangesOptions
import com.zenterex.sdk.consumers.onScreenChanges

internal class OnScreenChangesLambda : suspend (OnScreenChangesOptions) -> Unit {
    override suspend fun invoke(options: OnScreenChangesOptions) = onScreenChanges(options)
}
