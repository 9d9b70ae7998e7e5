/*
 * Forwards the options unchanged to compareActiveNames and suspends until that call finishes.
 */
package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.CompareActiveNamesOptions
import com.zenterex.sdk.consumers.compareActiveNames

suspend fun compareActiveNamesNested(options: CompareActiveNamesOptions) {
    compareActiveNames(options)
}
