/*
 * Translates a ComponentStyle into Compose modifiers and text styles. applyComponentStyle chains
 * margin, shadow, opacity, border, clip, background and inner padding in that order. As a result
 * the margin stays outside every drawn layer, and the padding insets the content.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenterex.sdk.ui.ComponentStyle
import com.zenterex.sdk.ui.EdgeInsets
import com.zenterex.sdk.ui.FontWeight

internal fun Modifier.applyComponentStyle(style: ComponentStyle): Modifier {
    val shape = RoundedCornerShape(style.borderRadius.dp)
    var updated = this.padding(style.margin)
    style.shadow?.let { updated = updated.shadow(it.blurRadius.dp, shape, ambientColor = it.color.toCompose(), spotColor = it.color.toCompose()) }
    // Opacity applies only below 1 and is clamped, so -0.5 draws fully transparent.
    if (style.opacity < 1f) updated = updated.alpha(style.opacity.coerceIn(0f, 1f))
    if (style.borderWidth > 0f) {
        // A border needs a positive width; a missing color falls back to black.
        updated = updated.border(style.borderWidth.dp, (style.borderColor ?: com.zenterex.sdk.ui.Color.Black).toCompose(), shape)
    }
    updated = updated.clip(shape)
    style.backgroundColor?.let { updated = updated.background(it.toCompose(), shape) }
    return updated.padding(style.padding)
}

internal fun Modifier.padding(insets: EdgeInsets): Modifier =
    padding(start = insets.left.dp, top = insets.top.dp, end = insets.right.dp, bottom = insets.bottom.dp)

internal fun FontWeight.toCompose(): androidx.compose.ui.text.font.FontWeight =
    androidx.compose.ui.text.font.FontWeight((ordinal + 1) * 100)

internal fun ComponentStyle.textStyle(): androidx.compose.ui.text.TextStyle =
    androidx.compose.ui.text.TextStyle(
        color = textColor?.toCompose() ?: androidx.compose.ui.graphics.Color.Unspecified,
        fontSize = fontSize.sp,
        fontWeight = fontWeight.toCompose(),
    )
