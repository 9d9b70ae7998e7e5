/*
 * Renders any component by dispatching on its concrete class to that class's Compose function. The
 * first seven cases pass the modifier on; the remaining five are called without it, so the
 * modifier has no effect for them. The when has no else branch, so any other component type
 * renders nothing.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenterex.sdk.ui.ZenteRexUIComponent
import com.zenterex.sdk.ui.components.display.AudioCard
import com.zenterex.sdk.ui.components.display.CardVideoDisplay
import com.zenterex.sdk.ui.components.display.ControlButtonsAltComponent
import com.zenterex.sdk.ui.components.display.FlexibleVideo
import com.zenterex.sdk.ui.components.display.MiniAudio
import com.zenterex.sdk.ui.components.display.MiniCard
import com.zenterex.sdk.ui.components.display.renderCompose

@Composable
fun ZenteRexUIComponent.renderComponent(modifier: Modifier = Modifier) {
    when (this) {
        is VideoCard -> renderCompose(modifier)
        is ControlButtons -> renderCompose(modifier)
        is Modal -> renderCompose(modifier)
        is Grid -> renderCompose(modifier)
        is Text -> renderCompose(modifier)
        is Button -> renderCompose(modifier)
        is MiniAudio -> renderCompose(modifier)
        is AudioCard -> renderCompose()
        is CardVideoDisplay -> renderCompose()
        is MiniCard -> renderCompose()
        is FlexibleVideo -> renderCompose()
        is ControlButtonsAltComponent -> renderCompose()
    }
}
