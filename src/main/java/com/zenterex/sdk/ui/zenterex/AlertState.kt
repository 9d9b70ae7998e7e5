/*
 * Mirrors four alert fields from ZenterexParameters into Compose state so readers recompose on
 * change; show updates only this state, hide also writes the visible flag back to the parameters,
 * and refresh re-reads all four values from the parameters.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.zenterex.sdk.methods.ZenterexParameters

/**
 * Simple holder for alert visibility/text/type with an explicit update method.
 */
class AlertState(
    private val parameters: ZenterexParameters
) {
    /**
     * Values are read from the parameters once at construction, so later parameter changes appear
     * here only after refresh.
     */
    var visible by mutableStateOf(parameters.alertVisible)
        private set
    var message by mutableStateOf(parameters.alertMessage)
        private set
    var type by mutableStateOf(parameters.alertType)
        private set
    var duration by mutableStateOf(parameters.alertDuration)
        private set

    fun show(message: String, type: String, duration: Int) {
        visible = true
        this.message = message
        this.type = type
        this.duration = duration
    }

    fun hide() {
        visible = false
        parameters.alertVisible = false
    }

    fun refresh() {
        visible = parameters.alertVisible
        message = parameters.alertMessage
        type = parameters.alertType
        duration = parameters.alertDuration
    }
}
