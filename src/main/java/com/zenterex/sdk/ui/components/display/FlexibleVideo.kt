package com.zenterex.sdk.ui.components.display

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.ui.ZenteRexUIComponent
import com.zenterex.sdk.ui.components.BaseUIComponent

/** The participant grid container; its tiles and geometry are in [options]. */
class FlexibleVideo(val options: FlexibleVideoOptions) : BaseUIComponent(id = "flexible_video")

/**
 * Renders a [FlexibleVideo] as a Compose composable.
 *
 * Lays out components in a grid of rows × columns, filling cells in order from
 * componentsToRender; cells without a component stay empty. Renders nothing
 * if showAspect is `false` or no components are provided.
 */
@Composable
fun FlexibleVideo.renderCompose() {
    if (!options.showAspect) return

    // Rows and columns are clamped to at least 1, so a zero or negative count still gives a
    // one-cell grid rather than an empty layout.
    val rows = options.rows.coerceAtLeast(1)
    val columns = options.columns.coerceAtLeast(1)
    val components = options.componentsToRender

    // This check comes after the clamping, so an empty list renders nothing at all, not even the
    // background container.
    if (components.isEmpty()) return

    // Determine container background color based on theme
    val colorScheme = MaterialTheme.colorScheme
    // The theme is judged light from the red channel of its background alone, so a light scheme
    // uses its own background and a dark one uses the options color.
    val isLightTheme = colorScheme.background.red > 0.5f
    val containerBgColor = if (isLightTheme) colorScheme.background else Color(options.backgroundColor)

    Column(
        modifier = Modifier
            .width(options.customWidth.dp)
            .height(options.customHeight.dp)
            .background(containerBgColor),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        for (r in 0 until rows) {
            // Each row takes an equal share of the height and each cell an equal share of the
            // width, with 2 dp gaps between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top,
            ) {
                for (c in 0 until columns) {
                    // Cells fill row by row. For example, with 2 rows and 3 columns, cell (1, 0)
                    // takes index 3, and components past index 5 are never shown.
                    val index = r * columns + c
                    // Get component for this cell (or null if no component available)
                    val component: ZenteRexUIComponent? = components.getOrNull(index)
                    
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Cells past the end of the list stay as empty weighted boxes, which keeps
                        // the grid geometry fixed.
                        component?.let { comp ->
                            // Unique key to force recomposition when component type or its content changes.
                            val key = when (comp) {
                                is CardVideoDisplay -> {
                                    val streamId = comp.options.videoStream?.id ?: "null"
                                    val trackId = comp.options.videoStream?.videoTracks?.firstOrNull()?.id ?: "no-track"
                                    "video-$index-$streamId-$trackId"
                                }
                                is AudioCard -> "audio-$index-${comp.options.participant?.name}"
                                is MiniCard -> "mini-$index-${comp.options.name}"
                                is MiniAudio -> "miniaudio-$index-${comp.options.name}"
                                else -> "other-$index"
                            }
                            
                            // Keying on the cell index plus the stream and track ids makes Compose
                            // discard this cell's state and build it fresh when a new stream or
                            // track lands here, instead of reusing state from the old one.
                            androidx.compose.runtime.key(key) {
                                // Render the appropriate Compose component based on type
                                when (comp) {
                                    is AudioCard -> comp.renderCompose()
                                    is CardVideoDisplay -> comp.renderCompose()
                                    is MiniCard -> comp.renderCompose()
                                    is MiniAudio -> comp.renderCompose()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
