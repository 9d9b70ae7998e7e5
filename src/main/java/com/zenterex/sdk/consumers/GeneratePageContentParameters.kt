/*
 * Adds the current page, its setter, and the dispStreams function to call.
 */
package com.zenterex.sdk.consumers

interface GeneratePageContentParameters : DispStreamsParameters {
    val currentUserPage: Int
    val updateCurrentUserPage: (Int) -> Unit
    val dispStreams: suspend (DispStreamsOptions) -> Unit
}
