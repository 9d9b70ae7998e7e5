/*
 * Flags for which headless operations are offered. Every flag defaults to true.
 */
package com.zenterex.sdk.headless

data class ZenteRexHeadlessCapabilities(
    val snapshot: Boolean = true,
    val checkPermission: Boolean = true,
    val moderateParticipant: Boolean = true,
    val prepareLocalMedia: Boolean = true,
    val participantMedia: Boolean = true,
    val disconnect: Boolean = true,
)
