/*
 * Passes message, type and duration unchanged to alert.show.
 */
package com.zenterex.sdk.ui.zenterex

fun ZenterexGenericState.showAlertCoroutine(
    message: String,
    type: String,
    duration: Int,
) {
    alert.show(message, type, duration)
}
