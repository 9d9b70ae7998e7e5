/*
 * Root composable. It builds the shared state and applies the theme. Once the session is validated
 * it shows the room, or the caller's custom component; before that it shows the pre-join screen.
 * The loading modal and the alert are drawn last, on top of both.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

@Composable
fun ZenterexGeneric(options: ZenterexGenericOptions = ZenterexGenericOptions(), modifier: Modifier = Modifier) {
    val scope = rememberCoroutineScope()
    // Keyed on options, so a new options object builds a fresh state, and the DisposableEffect
    // below disposes of the old one.
    val state = remember(options) { ZenterexGenericState(options, scope) }
    DisposableEffect(state) { ZenterexGenericDisposable(state, options) }

    // Dark unless darkMode is exactly false, so null also gives dark.
    val colorScheme = if (options.darkMode != false) darkColorScheme() else lightColorScheme()
    val containerStyle = remember(options) {
        options.containerStyle.withContainerFractions(options.containerWidthFraction, options.containerHeightFraction)
    }
    MaterialTheme(colorScheme = colorScheme) {
        Box(modifier = modifier.fillMaxSize().applyContainerStyle(containerStyle)) {
            if (state.validated) {
                val custom = options.customComponent
                if (custom != null) custom(state) else ConferenceRoomContent(state)
            } else {
                PreJoinOrWelcome(state)
            }
            LoadingModal(state)
            AlertComponent(state)
        }
    }
}
