/*
 * Holds custom dimensions and whiteboard parameters; the aspect flag defaults on.
 */
package com.zenterex.sdk.ui.components.whiteboard

data class WhiteboardOptions(
    val customWidth: Float,
    val customHeight: Float,
    val parameters: WhiteboardParameters,
    val showAspect: Boolean = true,
)
