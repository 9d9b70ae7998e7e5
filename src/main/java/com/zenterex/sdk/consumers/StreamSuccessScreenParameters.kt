package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

/**
 * State read and written when a captured screen stream is to be published.
 */
interface StreamSuccessScreenParameters : CreateSendTransportParameters {
    val updateLocalStreamScreen: (MediaStream?) -> Unit
    val updateShared: (Boolean) -> Unit
    val updateShareScreenStarted: (Boolean) -> Unit
    val updateScreenAlreadyOn: (Boolean) -> Unit
}
