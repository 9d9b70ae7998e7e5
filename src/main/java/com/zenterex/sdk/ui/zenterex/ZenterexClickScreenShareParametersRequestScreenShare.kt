/*
 * Adapts the screen-share request to the RequestScreenShareType interface. It reads the socket and
 * alert callback from the latest parameters in the options, takes the UI mode and target
 * resolutions from the outer object's backing, and forwards all of them to requestScreenShareImpl.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.RequestScreenShareOptions
import com.zenterex.sdk.consumers.RequestScreenShareType
import com.zenterex.sdk.consumers.requestScreenShareImpl

internal class ZenterexClickScreenShareParametersRequestScreenShare(
    private val outer: ZenterexClickScreenShareParameters,
) : RequestScreenShareType {
    override suspend fun invoke(options: RequestScreenShareOptions) {
        // The cast throws ClassCastException if updatedAllParams holds any other parameters type.
        val updatedParams = options.parameters.updatedAllParams as ZenterexClickScreenShareParameters
        val socket = updatedParams.socket
        // Rewraps the nullable alert callback as a plain function type, and leaves it null when no
        // alert is set.
        val showAlert: ((String, String, Int) -> Unit)? = updatedParams.showAlert?.let { showAlert ->
            { message: String, type: String, duration: Int ->
                showAlert.invoke(message, type, duration)
            }
        }
        requestScreenShareImpl(
            socket,
            showAlert,
            outer.backing.localUIMode,
            outer.backing.targetResolution,
            outer.backing.targetResolutionHost,
            { _, _, _ -> },
            updatedParams,
        )
    }
}
