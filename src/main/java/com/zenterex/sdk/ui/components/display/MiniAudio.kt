/*
 * Draws an 80.dp audio-only participant tile. MiniAudio holds the options, takes its component id
 * from the name and derives the initials. The renderCompose extension reads those options on each
 * composition and stacks the initials, an optional animated waveform and the name inside a
 * clipped, tinted cell. Each waveform bar runs its own infinite transition, so the bars move out
 * of step.
 */
package com.zenterex.sdk.ui.components.display

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenterex.sdk.ui.components.BaseUIComponent

/** Audio-only mini tile of one participant; rendered by [renderCompose]. */
class MiniAudio(val options: MiniAudioOptions) : BaseUIComponent(id = "mini_audio_${options.name}") {
    /** Up to two initials from the name's first words, upper-cased ("Ada Lovelace" gives "AL"). */
    val initials: String
        get() = initialsOf(options.name)
}

/**
 * Bar durations in milliseconds, one per bar. The list size sets the bar count and the divisor for
 * each bar's starting phase.
 */
private val defaultWaveformDurations = listOf(474, 433, 407, 458, 400, 427, 441, 419, 487)

/**
 * Render the MiniAudio leaf as a Compose cell. Reads [MiniAudio.options]
 * at composition time, plumbs the caller's [modifier] to the outer cell,
 * and renders the [MiniAudio.initials] value, an optional animated
 * waveform and the participant name.
 */
@Composable
fun MiniAudio.renderCompose(modifier: Modifier = Modifier) {
    // Returns before any layout is emitted, so a hidden tile takes no space and the caller's
    // modifier is not applied.
    if (!options.visible) return
    val bg = Color(options.backgroundColor)
    val shape = if (options.roundedImage) CircleShape else RoundedCornerShape(6.dp)
    // The caller's modifier comes first and the fixed size follows. Clip comes before background
    // so the fill follows the chosen shape. The alpha is always replaced with 0.9, whatever alpha
    // the option value carries.
    Box(
        modifier = modifier
            .size(80.dp)
            .clip(shape)
            .background(bg.copy(alpha = 0.9f)),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = initials,
                color = Color.White,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            if (options.showWaveform) {
                Spacer(Modifier.height(4.dp))
                Row(
                    modifier = Modifier.height(30.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Transitions are remembered by call position. This is stable only because the
                    // list is fixed and each composition iterates it in the same order.
                    defaultWaveformDurations.forEachIndexed { index, duration ->
                        val infiniteTransition = rememberInfiniteTransition(
                            label = "waveBar$index",
                        )
                        // Each bar starts at a phase offset by its index and
                        // bounces to full height with its own duration.
                        val heightFactor by infiniteTransition.animateFloat(
                            initialValue = index.toFloat() /
                                (defaultWaveformDurations.size + 1),
                            targetValue = 1f,
                            animationSpec = infiniteRepeatable(
                                animation = tween(
                                    durationMillis = duration,
                                    easing = FastOutSlowInEasing,
                                ),
                                repeatMode = RepeatMode.Reverse,
                            ),
                            label = "barHeight$index",
                        )
                        // The factor swings between the bar's starting value and 1. For index 8 it
                        // starts at 8/10 = 0.8, giving 24.dp; the coercion keeps the height within
                        // 0..30.dp.
                        val barHeightDp = 30.dp * heightFactor.coerceIn(0f, 1f)
                        // Index 0 starts at factor 0, which gives 0.dp. The 1.dp floor keeps that
                        // bar visible as a thin line.
                        Box(
                            modifier = Modifier
                                .width(6.dp)
                                .height(barHeightDp.coerceAtLeast(1.dp))
                                .background(
                                    Color(0xFFF51C1C),
                                    RoundedCornerShape(3.dp),
                                ),
                        )
                        // Gaps go only between bars, so nine 6.dp bars and eight 2.dp gaps span
                        // exactly 70.dp, inside the 80.dp cell.
                        if (index < defaultWaveformDurations.size - 1) {
                            Spacer(Modifier.width(2.dp))
                        }
                    }
                }
            }
            // This gap appears whether or not the waveform is shown, so the name always sits 2.dp
            // below the content above it.
            Spacer(Modifier.height(2.dp))
            // The full name is shown on a single line at a smaller size than the initials.
            Text(
                text = options.name,
                color = Color.White,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
    }
}
