/*
 * A named responsibility entry that carries two flags, value and dedicated.
 */
package com.zenterex.sdk.ui.components.cohost

data class CoHostResponsibility(
    val name: String,
    val value: Boolean,
    val dedicated: Boolean,
)
