package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.Composable

/**
 * Both parts are optional. render receives the value and a composable it may call to draw it.
 */
data class ComponentOverride<T>(
    val component: (@Composable (T) -> Unit)? = null,
    val render: (@Composable (T, @Composable (T) -> Unit) -> Unit)? = null,
)
