/*
 * Creates the Android background processor when given an Android Context; otherwise it logs and
 * returns null.
 */
package com.zenterex.sdk.background

import android.content.Context
import com.zenterex.sdk.util.Logger

object VirtualBackgroundProcessorFactory {
    fun create(context: Any?): VirtualBackgroundProcessor? {
        // The as? cast gives null for null or any non-Context input.
        val androidContext = context as? Context
        if (androidContext == null) {
            Logger.d("VirtualBackgroundPro", "VirtualBackgroundProcessorFactory: Invalid context, expected Android Context")
            return null
        }
        return AndroidVirtualBackgroundProcessor(androidContext)
    }
    fun isSupported(): Boolean = true
}
