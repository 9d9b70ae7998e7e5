/*
 * Adds the local screen stream and the share-flag callbacks to the disconnect parameters, all
 * cleared when sharing stops.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

interface StopShareScreenParameters : DisconnectSendTransportScreenParameters {
    val localStreamScreen: MediaStream?
    val updateLocalStreamScreen: (MediaStream?) -> Unit
    val updateShared: (Boolean) -> Unit
    val updateShareScreenStarted: (Boolean) -> Unit
    val updateScreenAlreadyOn: (Boolean) -> Unit
    /**
     * Narrowed so stopShareScreen can read the screen fields from the snapshot.
     */
    override val updatedAllParams: StopShareScreenParameters
}
