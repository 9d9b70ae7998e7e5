/*
 * Renders a compact participant tile that shows initials and a name over a colored background. It
 * is clipped to a circle when roundedImage is set and to 6dp rounded corners otherwise. The id
 * comes from options.name, and nothing draws while the inherited isVisible flag is false.
 */
package com.zenterex.sdk.ui.components.display

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.ui.components.BaseUIComponent

class MiniCard(val options: MiniCardOptions) : BaseUIComponent(id = "mini_card_${options.name}")

@Composable
fun MiniCard.renderCompose() {
    if (!isVisible) return
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(if (options.roundedImage) CircleShape else RoundedCornerShape(6.dp))
            .background(Color(options.backgroundColor)),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(initialsOf(options.name), color = Color.White)
            // The name is limited to one line so that long names do not push the initials out of a
            // small tile.
            Text(options.name, color = Color.White, maxLines = 1)
        }
    }
}
