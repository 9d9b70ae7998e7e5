package com.zenterex.sdk.ui.components.cohost

/**
 * One row of the co-host modal: a responsibility (e.g. "media", "chat"), whether the co-host
 * holds it and whether it is dedicated to the co-host.
 */
data class CoHostResponsibility(
    val name: String,
    val value: Boolean,
    val dedicated: Boolean,
)
