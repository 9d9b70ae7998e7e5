/*
 * Applies a panelist-focus result. On failure it shows only an alert and leaves state unchanged.
 * On success it sets the focus flag and both mute-others flags, then shows a message built from
 * them.
 */
package com.zenterex.sdk.ui.zenterex

fun ZenterexGenericState.showPanelistFocusResult(
    success: Boolean,
    reason: String?,
    enabled: Boolean,
    muteMic: Boolean,
    muteCamera: Boolean,
) {
    if (!success) {
        showAlert(reason ?: "Failed to update panelist focus.", "danger", 3000)
        return
    }

    _panelistsFocused.value = enabled
    // Both mute flags are cleared whenever focus is off, even if muteMic or muteCamera was passed
    // as true.
    _muteOthersMic.value = if (enabled) muteMic else false
    _muteOthersCamera.value = if (enabled) muteCamera else false

    val message = if (!enabled) {
        "Panelist focus disabled"
    } else {
        buildString {
            append("Panelist focus enabled")
            // With neither mute set, no suffix is appended.
            when {
                muteMic && muteCamera -> append(" (others' mic & camera muted)")
                muteMic -> append(" (others' mic muted)")
                muteCamera -> append(" (others' camera muted)")
            }
        }
    }

    showAlert(message, if (enabled) "success" else "info", 2500)
}
