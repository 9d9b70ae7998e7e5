package com.zenterex.sdk.ui.zenterex

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Per-edge spacing; each side defaults to zero.
 */
data class ContainerInsets(val start: Dp = 0.dp, val top: Dp = 0.dp, val end: Dp = 0.dp, val bottom: Dp = 0.dp)
