package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.CloseAndResizeOptions

// Kotlin forwarder for closeAndResize -> closeAndResizeNested
suspend fun closeAndResizeWrapper(options: CloseAndResizeOptions) {
    // Only forwards to closeAndResizeNested, so both entry points run the same code.
    closeAndResizeNested(options)
}
