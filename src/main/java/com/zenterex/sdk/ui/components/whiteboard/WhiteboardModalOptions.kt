package com.zenterex.sdk.ui.components.whiteboard

/**
 * Options of the whiteboard modal: whether it shows, the whiteboard's state and update callbacks
 * ([WhiteboardParameters]), and the close handler.
 */
data class WhiteboardModalOptions(
    val isVisible: Boolean,
    val parameters: WhiteboardParameters,
    val onClose: () -> Unit,
    val title: String = "Whiteboard",
)
