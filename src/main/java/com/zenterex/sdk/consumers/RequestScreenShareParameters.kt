/*
 * Parameters that can return an updated copy of themselves.
 */
package com.zenterex.sdk.consumers

interface RequestScreenShareParameters {
    val updatedAllParams: RequestScreenShareParameters
}
