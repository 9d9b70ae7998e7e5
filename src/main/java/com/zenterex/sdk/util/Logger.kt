/*
 * Forwards tagged debug, warning and error messages to android.util.Log at the matching level.
 */
package com.zenterex.sdk.util

import android.util.Log

object Logger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
