/*
 * Supplies the screen-share request and screen-share start steps with values read live from
 * ZenterexParameters. The click adapter exposes the socket, the alert and a request function, and
 * builds a new start adapter each time startParameters is read. The start adapter answers its
 * getters from the store and keeps the UI media mirror in step when the shared flag changes.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.RequestScreenShareParameters
import com.zenterex.sdk.consumers.RequestScreenShareType
import com.zenterex.sdk.consumers.StartShareScreenParameters
import com.zenterex.sdk.consumers.StreamSuccessScreenOptions
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.WebRtcDevice

class ZenterexClickScreenShareParameters(
    val backing: ZenterexParameters,
    private val state: ZenterexGenericState,
) : RequestScreenShareParameters {
    /**
     * Prefers the local socket when one is set.
     */
    val socket: SocketManager? get() = backing.localSocket ?: backing.socket
    val showAlert: ShowAlert? get() = backing.showAlert

    /**
     * Each call builds a fresh request object bound to this adapter.
     */
    val requestScreenShare: RequestScreenShareType
        get() = { options -> ZenterexClickScreenShareParametersRequestScreenShare(this).invoke(options) }

    val startParameters: StartShareScreenParameters get() = ZenterexStartShareScreenParameters(backing, state)

    override val updatedAllParams: ZenterexClickScreenShareParameters get() = this
}

class ZenterexStartShareScreenParameters(
    private val backing: ZenterexParameters,
    private val state: ZenterexGenericState,
) : StartShareScreenParameters {
    override fun getUpdatedAllParams(): StartShareScreenParameters = this
    override fun getOnWeb(): Boolean = false
    override fun getDevice(): WebRtcDevice? = backing.device
    override val requestScreenCapturePermission: (suspend () -> Map<String, Any?>?)?
        get() = state.screenCapturePermission
    override fun getShared(): Boolean = backing.shared
    override fun updateShared(shared: Boolean) {
        backing.updateShared(shared)
        // Keeps the Compose media mirror in line with the store, so the UI sees the new flag.
        state.media.syncShared(shared)
    }
    override fun getShowAlert(): ShowAlert? = backing.showAlert
    /**
     * Copies the options with parameters replaced by the backing store, whatever parameters the
     * caller passed.
     */
    override suspend fun streamSuccessScreen(options: StreamSuccessScreenOptions): Result<Unit> =
        com.zenterex.sdk.consumers.streamSuccessScreen(options.copy(parameters = backing))
}
