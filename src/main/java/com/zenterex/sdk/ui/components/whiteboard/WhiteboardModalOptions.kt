/*
 * Visibility, the shared whiteboard parameters, a close callback and a title that defaults to
 * Whiteboard.
 */
package com.zenterex.sdk.ui.components.whiteboard

data class WhiteboardModalOptions(
    val isVisible: Boolean,
    val parameters: WhiteboardParameters,
    val onClose: () -> Unit,
    val title: String = "Whiteboard",
)
