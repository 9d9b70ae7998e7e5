package com.zenterex.sdk.ui

/**
 * Framework-neutral RGBA colour, each channel in 0..1, used by [ComponentStyle] and [Shadow].
 */
data class Color(
    val red: Float,
    val green: Float,
    val blue: Float,
    val alpha: Float = 1f,
) {
    /** The same colour as a Compose colour, for rendering. */
    fun toCompose(): androidx.compose.ui.graphics.Color =
        androidx.compose.ui.graphics.Color(red, green, blue, alpha)

    companion object {
        val Black = Color(red = 0f, green = 0f, blue = 0f)
        val White = Color(red = 1f, green = 1f, blue = 1f)
    }
}
