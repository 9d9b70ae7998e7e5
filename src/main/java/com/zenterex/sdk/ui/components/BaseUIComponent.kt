/*
 * Holds the show, hide, enable and disable flags in Compose state, so composables that read them
 * recompose when they change; the id defaults to a random UUID.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.ui.ZenteRexUIComponent
import java.util.UUID

abstract class BaseUIComponent(
    override val id: String = UUID.randomUUID().toString(),
    visible: Boolean = true,
    enabled: Boolean = true,
) : ZenteRexUIComponent {
    private var visibleState by mutableStateOf(visible)
    private var enabledState by mutableStateOf(enabled)

    var isDisposed: Boolean = false
        private set

    /**
     * Disposal is permanent: calling show() or enable() afterwards changes the stored flag, but
     * these getters stay false.
     */
    override val isVisible: Boolean get() = visibleState && !isDisposed
    override val isEnabled: Boolean get() = enabledState && !isDisposed

    override fun show() {
        visibleState = true
    }

    override fun hide() {
        visibleState = false
    }

    override fun enable() {
        enabledState = true
    }

    override fun disable() {
        enabledState = false
    }

    override fun dispose() {
        isDisposed = true
        // isDisposed is not Compose state, so clearing these flags is what makes readers
        // recompose.
        visibleState = false
        enabledState = false
    }
}
