/*
 * Forwards the options unchanged to closeAndResize, suspending until it completes.
 */
package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.CloseAndResizeOptions
import com.zenterex.sdk.consumers.closeAndResize

suspend fun closeAndResizeNested(options: CloseAndResizeOptions) {
    closeAndResize(options)
}
