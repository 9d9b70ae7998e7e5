package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.Composable

/**
 * Per-screen composable override: either a full replacement [component], or a [render] wrapper
 * that receives the options and the default builder (see [withOverride]).
 */
data class ComponentOverride<T>(
    val component: (@Composable (T) -> Unit)? = null,
    val render: (@Composable (T, @Composable (T) -> Unit) -> Unit)? = null,
)
