package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.ui.components.whiteboard.ConfigureWhiteboardModalOptions
import com.zenterex.sdk.ui.components.whiteboard.WhiteboardModalOptions

/** Overrides of the built-in screens; an unset entry keeps the default screen. */
data class ZenterexUiOverrides(
    val whiteboardModal: ComponentOverride<WhiteboardModalOptions>? = null,
    val configureWhiteboardModal: ComponentOverride<ConfigureWhiteboardModalOptions>? = null,
)
