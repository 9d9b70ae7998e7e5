/*
 * Tracks which sidebar content the modal shows, plus a back stack of earlier contents; show either
 * pushes the current content or wipes history, and navigateBack pops the latest entry or closes
 * once none remain.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * UnifiedModalState - Manages the state of the unified modal system
 */
class UnifiedModalState {
    private var _activeContent: SidebarContent? by mutableStateOf(null)
    val activeContent: SidebarContent? get() = _activeContent

    // Previously shown contents, most recent last, used for back navigation
    private val stack = mutableListOf<SidebarContent>()

    val canGoBack: Boolean get() = stack.isNotEmpty()

    fun show(content: SidebarContent, pushToStack: Boolean = false) {
        // Showing A, then B with pushToStack, leaves stack [A] with B active; re-showing the same
        // content pushes nothing, and a show without push clears history.
        if (pushToStack && _activeContent != null && _activeContent != content) {
            stack.add(_activeContent!!)
        } else if (!pushToStack) {
            stack.clear()
        }
        _activeContent = content
    }

    fun navigateBack() {
        if (stack.isNotEmpty()) {
            _activeContent = stack.removeAt(stack.lastIndex)
        } else {
            close()
        }
    }

    fun close() {
        _activeContent = null
        stack.clear()
    }
}
