package com.zenterex.sdk.ui.components.background

import com.zenterex.sdk.model.VirtualBackground

/**
 * Props of the [BackgroundModal]: whether it shows, the backgrounds offered (one of type NONE
 * removes the background), the one applied now, and what Apply, a preview pick and Close do.
 */
data class BackgroundModalProps(
    val isVisible: Boolean,
    val backgrounds: List<VirtualBackground>,
    val selectedBackground: VirtualBackground?,
    val onApply: suspend (VirtualBackground) -> Unit,
    val onPreview: suspend (VirtualBackground) -> Unit = {},
    val onClose: () -> Unit,
)
