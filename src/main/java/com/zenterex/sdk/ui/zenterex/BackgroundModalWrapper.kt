package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.Composable

import com.zenterex.sdk.ui.components.background.BackgroundModal

/**
 * Background modal wrapper. Renders nothing while the modal is hidden.
 */
@Composable
fun BackgroundModalWrapper(state: ZenterexGenericState) {
    // The props are rebuilt on every recomposition, so visibility always follows the current
    // state.
    val props = state.createBackgroundModalProps()
    if (!props.isVisible) return
    BackgroundModal(props)
}
