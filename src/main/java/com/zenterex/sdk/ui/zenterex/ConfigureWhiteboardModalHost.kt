/*
 * Shows the whiteboard configuration modal, but only when the options built from state say it is
 * visible.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.Composable

@Composable
internal fun ConfigureWhiteboardModal(state: ZenterexGenericState) {
    val options = state.createConfigureWhiteboardModalOptions()
    if (!options.isVisible) return
    // The function that withOverride returns is invoked at once with options.
    withOverride(
        state.options.uiOverrides.configureWhiteboardModal,
    ) { modalOptions ->
        ZenteRexConfigureWhiteboardModal(options = modalOptions)
    }(options)
}
