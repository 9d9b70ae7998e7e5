/*
 * Inputs for BackgroundModal; onApply and onPreview are suspend functions that run on the modal's
 * coroutine scope, and onPreview defaults to a no-op.
 */
package com.zenterex.sdk.ui.components.background

import com.zenterex.sdk.model.VirtualBackground

data class BackgroundModalProps(
    val isVisible: Boolean,
    val backgrounds: List<VirtualBackground>,
    val selectedBackground: VirtualBackground?,
    val onApply: suspend (VirtualBackground) -> Unit,
    val onPreview: suspend (VirtualBackground) -> Unit = {},
    val onClose: () -> Unit,
)
