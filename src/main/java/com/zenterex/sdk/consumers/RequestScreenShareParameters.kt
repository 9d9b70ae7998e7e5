package com.zenterex.sdk.consumers

/**
 * Parameters of a screen-share request; read through updatedAllParams for the current values.
 */
interface RequestScreenShareParameters {
    val updatedAllParams: RequestScreenShareParameters
}
