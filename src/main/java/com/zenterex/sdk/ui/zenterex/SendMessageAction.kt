/*
 * Suspending wrapper that keeps prebuilt message options and passes them to sendMessage each time
 * it is invoked.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.message_methods.SendMessageOptions
import com.zenterex.sdk.methods.message_methods.sendMessage

internal class SendMessageAction(private val options: SendMessageOptions) {
    suspend operator fun invoke() {
        sendMessage(options)
    }
}
