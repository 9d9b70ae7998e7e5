/*
 * Holds optional styling for the meeting container and turns it into a Compose modifier chain.
 * withContainerFractions fills only the size fractions the caller left unset. applyContainerStyle
 * then appends modifiers in a fixed order: size, margin, border, foreground fill, shape clip,
 * bounds clip, padding, background. That order decides which parts each later step insets or
 * clips.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Styling of the meeting container: size fractions of the available space (null = not set),
 * margin and padding, decoration, clipping and background colour.
 */
data class ContainerStyleOptions(
    val widthFraction: Float? = null,
    val heightFraction: Float? = null,
    val margin: ContainerInsets? = null,
    val padding: ContainerInsets? = null,
    val decoration: ContainerDecoration? = null,
    val clipBehavior: ContainerClipBehavior = ContainerClipBehavior.None,
    val backgroundColor: Color? = null,
)

/** Returns a copy whose unset width and height fractions take the given values, clamped to 0..1. */
fun ContainerStyleOptions.withContainerFractions(
    widthFraction: Float,
    heightFraction: Float,
): ContainerStyleOptions =
    copy(
        widthFraction = widthFraction.coerceIn(0f, 1f).takeIf { this.widthFraction == null } ?: this.widthFraction,
        heightFraction = heightFraction.coerceIn(0f, 1f).takeIf { this.heightFraction == null } ?: this.heightFraction,
    )

/** Applies container style options to the provided modifier. */
fun Modifier.applyContainerStyle(style: ContainerStyleOptions): Modifier {
    var updated = this
    // The fractions are clamped again because the constructor accepts any value, so 1.5 becomes 1
    // and -0.2 becomes 0.
    style.widthFraction?.let { updated = updated.fillMaxWidth(it.coerceIn(0f, 1f)) }
    style.heightFraction?.let { updated = updated.fillMaxHeight(it.coerceIn(0f, 1f)) }
    // Margin comes before the border and fills, so it stays outside the decorated area.
    style.margin?.let { margin ->
        updated = updated.padding(
            start = margin.start,
            top = margin.top,
            end = margin.end,
            bottom = margin.bottom,
        )
    }
    val decoration = style.decoration
    // An explicit shape wins over borderRadius. A radius of zero or less gives no shape, so
    // nothing is rounded or shape-clipped.
    val resolvedShape = when {
        decoration?.shape != null -> decoration.shape
        decoration?.borderRadius != null && decoration.borderRadius > 0.dp ->
            RoundedCornerShape(decoration.borderRadius)

        else -> null
    }
    if (decoration?.border != null) {
        val border = decoration.border
        // Without a resolved shape, the border is drawn as a plain rectangle.
        updated = updated.border(border, resolvedShape ?: RectangleShape)
    }
    // When foregroundColor is set, it is drawn here inside the margin, and backgroundColor is then
    // skipped further down.
    if (decoration?.foregroundColor != null) {
        updated = resolvedShape?.let { shape ->
            updated.background(decoration.foregroundColor, shape)
        } ?: updated.background(decoration.foregroundColor)
    }
    // The clip comes after the border and fill, so only the later padding, background and child
    // content are cut to the shape.
    resolvedShape?.let { shape ->
        updated = updated.clip(shape)
    }
    // All three non-None behaviours map to the same rectangular clipToBounds.
    when (style.clipBehavior) {
        ContainerClipBehavior.None -> Unit
        ContainerClipBehavior.HardEdge,
        ContainerClipBehavior.AntiAlias,
        ContainerClipBehavior.AntiAliasWithSaveLayer,
        -> updated = updated.clipToBounds()
    }
    // Padding is applied after the decoration, so it insets the content inside the border.
    style.padding?.let { padding ->
        updated = updated.padding(
            start = padding.start,
            top = padding.top,
            end = padding.end,
            bottom = padding.bottom,
        )
    }
    style.backgroundColor?.let { color ->
        if (decoration?.foregroundColor == null) {
            updated = resolvedShape?.let { shape ->
                updated.background(color, shape)
            } ?: updated.background(color)
        }
    }
    return updated
}
