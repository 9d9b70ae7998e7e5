/*
 * Holds an accepted consent result; its data Intent is passed to ScreenCapturerAndroid.
 */
package com.zenterex.sdk.webrtc

import android.content.Intent

data class ScreenCapturePermissionData(
    val resultCode: Int,
    val data: Intent,
)
