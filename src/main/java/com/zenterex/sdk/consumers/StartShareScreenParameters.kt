/*
 * Declares the inputs a screen-share start needs: a web flag, a WebRTC device, a shared flag with
 * its setter, an optional suspending permission request, an alert hook and a suspending success
 * step.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.webrtc.WebRtcDevice

/**
 * Interface describing the parameters required to start a screen-share session.
 */
interface StartShareScreenParameters {
    /**
     * Returns another instance of this interface for reading current values.
     */
    fun getUpdatedAllParams(): StartShareScreenParameters
    fun getOnWeb(): Boolean
    fun getDevice(): WebRtcDevice?
    val requestScreenCapturePermission: (suspend () -> Map<String, Any?>?)?
    fun getShared(): Boolean
    fun updateShared(shared: Boolean)
    fun getShowAlert(): ShowAlert?

    suspend fun streamSuccessScreen(options: StreamSuccessScreenOptions): Result<Unit>
}
