/*
 * Wraps checkResumeState as a suspending function value that passes its options through and
 * returns the Boolean result.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.recording_methods.CheckResumeStateOptions
import com.zenterex.sdk.methods.recording_methods.checkResumeState

internal val checkResumeStateAction: suspend (CheckResumeStateOptions) -> Boolean = { options ->
    checkResumeState(options)
}
