/*
 * Forwards the options unchanged to compareScreenStates and suspends until that call finishes.
 */
package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.CompareScreenStatesOptions
import com.zenterex.sdk.consumers.compareScreenStates

suspend fun compareScreenStatesNested(options: CompareScreenStatesOptions) {
    compareScreenStates(options)
}
