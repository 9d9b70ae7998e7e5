package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.Composable
import com.zenterex.sdk.ui.components.whiteboard.WhiteboardModalOptions

@Composable
fun WhiteboardModal(state: ZenterexGenericState) {
    val options = state.createWhiteboardModalOptions()
    // Hidden modals emit nothing, so an override is never called while closed.
    if (!options.isVisible) return

    val overrideContent = state.options.uiOverrides.whiteboardModal
    // Falls back to the default whiteboard modal when no override is set
    val contentBuilder = withOverride(overrideContent) { modalOptions: WhiteboardModalOptions ->
        WhiteboardModalComponent(options = modalOptions)
    }
    // Override and default both receive the same options built above.
    contentBuilder(options)
}
