package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ComponentSizes

/**
 * Applies component sizes to the display state.
 *
 * - Calls updateComponentSizes(componentSizes) on DisplayState.
 */
internal suspend fun applyComponentSizes(
    display: DisplayState,
    componentSizes: ComponentSizes,
) {
    // Passes the sizes object straight through without validating or adjusting any of its values.
    display.updateComponentSizes(componentSizes)
}
