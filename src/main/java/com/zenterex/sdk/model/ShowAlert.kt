package com.zenterex.sdk.model

/**
 * Shows an alert: message text, type ("success", "info", "danger", "error", ...) and how long it
 * stays, in milliseconds.
 */
typealias ShowAlert = (message: String, type: String, duration: Int) -> Unit
