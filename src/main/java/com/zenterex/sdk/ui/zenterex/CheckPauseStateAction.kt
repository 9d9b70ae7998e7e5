/*
 * Wraps checkPauseState as a suspending function value that passes its options through and returns
 * the Boolean result.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.recording_methods.CheckPauseStateOptions
import com.zenterex.sdk.methods.recording_methods.checkPauseState

internal val checkPauseStateAction: suspend (CheckPauseStateOptions) -> Boolean = { options ->
    checkPauseState(options)
}
