package com.zenterex.sdk.webrtc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.util.Log
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.VideoCapturer

/**
 * Log tag shared by this file's screen capture logging, kept under one name so filtering logcat by
 * it shows only capture events.
 */
private const val TAG = "ZenteRex-ScreenCapture"

/**
 * Screen capture steps: the consent Intent to launch, reading its result, and the capturer that
 * records through the granted media projection.
 */
object ScreenCaptureHelper {
    fun createScreenCaptureIntent(context: Context): Intent {
        val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        return manager.createScreenCaptureIntent()
    }

    /**
     * Reads the consent result ("resultCode" and the "data" Intent); a refusal or a missing part
     * throws [ScreenCapturePermissionDeniedException].
     */
    fun permissionDataFrom(result: Map<String, Any?>?): ScreenCapturePermissionData {
        val resultCode = (result?.get("resultCode") as? Number)?.toInt()
        val data = result?.get("data") as? Intent
        if (resultCode != Activity.RESULT_OK || data == null) {
            Log.w(TAG, "Screen capture permission denied (resultCode=$resultCode)")
            throw ScreenCapturePermissionDeniedException("Screen capture permission denied")
        }
        return ScreenCapturePermissionData(resultCode, data)
    }

    fun createScreenCapturer(
        permission: ScreenCapturePermissionData,
        onProjectionStopped: (() -> Unit)?,
    ): VideoCapturer {
        Log.d(TAG, "Creating screen capturer")
        return ScreenCapturerAndroid(permission.data, ScreenCapturerCallback(onProjectionStopped))
    }
}
