package com.zenterex.sdk.ui.components.display

/** Options of a [MiniCard]: the name it shows, the ARGB background and whether it is round. */
data class MiniCardOptions(
    val name: String,
    val backgroundColor: Long = 0xFF2C678F,
    val roundedImage: Boolean = false,
)
