/*
 * Holds optional ComponentOverride values for the whiteboard and configure-whiteboard modals, each
 * typed by that modal's options class. Both default to null, so a caller sets only the ones it
 * needs.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.ui.components.whiteboard.ConfigureWhiteboardModalOptions
import com.zenterex.sdk.ui.components.whiteboard.WhiteboardModalOptions

data class ZenterexUiOverrides(
    val whiteboardModal: ComponentOverride<WhiteboardModalOptions>? = null,
    val configureWhiteboardModal: ComponentOverride<ConfigureWhiteboardModalOptions>? = null,
)
