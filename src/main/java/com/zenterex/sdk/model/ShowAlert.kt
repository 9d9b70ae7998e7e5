/*
 * Callback type for showing an alert with a message, type and duration.
 */
package com.zenterex.sdk.model

typealias ShowAlert = (message: String, type: String, duration: Int) -> Unit
