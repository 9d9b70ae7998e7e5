/*
 * Combines the stop and request parameter sets with the share, whiteboard and breakout flags that
 * checkScreenShare tests, and narrows updatedAllParams to this type so the refreshed view keeps
 * those flags.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.ShowAlert

interface CheckScreenShareParameters : StopShareScreenParameters, RequestScreenShareParameters {
    val shared: Boolean
    val shareScreenStarted: Boolean
    val showAlert: ShowAlert?
    val whiteboardStarted: Boolean
    val whiteboardEnded: Boolean
    val breakOutRoomStarted: Boolean
    val breakOutRoomEnded: Boolean
    val stopShareScreen: suspend (StopShareScreenOptions) -> Unit
    val requestScreenShare: RequestScreenShareType
    override val updatedAllParams: CheckScreenShareParameters
}
