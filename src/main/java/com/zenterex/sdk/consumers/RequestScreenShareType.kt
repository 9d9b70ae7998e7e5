/*
 * Function type for a suspending screen-share request.
 */
package com.zenterex.sdk.consumers

typealias RequestScreenShareType = suspend (RequestScreenShareOptions) -> Unit
