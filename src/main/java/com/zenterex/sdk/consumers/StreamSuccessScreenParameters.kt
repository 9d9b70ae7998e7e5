/*
 * Send-transport parameters plus callbacks for the screen stream and the three share flags.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

interface StreamSuccessScreenParameters : CreateSendTransportParameters {
    val updateLocalStreamScreen: (MediaStream?) -> Unit
    val updateShared: (Boolean) -> Unit
    val updateShareScreenStarted: (Boolean) -> Unit
    val updateScreenAlreadyOn: (Boolean) -> Unit
}
