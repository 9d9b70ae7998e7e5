/*
 * Stores a color as float components, with an opaque alpha by default, converts it to a Compose
 * color, and predefines black and white.
 */
package com.zenterex.sdk.ui

data class Color(
    val red: Float,
    val green: Float,
    val blue: Float,
    val alpha: Float = 1f,
) {
    fun toCompose(): androidx.compose.ui.graphics.Color =
        androidx.compose.ui.graphics.Color(red, green, blue, alpha)

    companion object {
        val Black = Color(red = 0f, green = 0f, blue = 0f)
        val White = Color(red = 1f, green = 1f, blue = 1f)
    }
}
