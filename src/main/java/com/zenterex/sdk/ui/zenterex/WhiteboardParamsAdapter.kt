/*
 * Connects the whiteboard component to the shared ZenterexGenericState. Reads come from its room,
 * whiteboard and media sections. Most writes go to the whiteboard section, while the screen id
 * goes to parameters and the screen-share flag goes to both parameters and media. The adapter
 * stores nothing itself apart from emitWhiteboardAction, so every read shows the state at the
 * moment it is made.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.WhiteboardShape
import com.zenterex.sdk.model.WhiteboardUser
import com.zenterex.sdk.ui.components.whiteboard.WhiteboardParameters

/**
 * Adapter that exposes whiteboard state through a [WhiteboardParameters] object by reading and
 * updating the underlying [state] instance. Getters return snapshots of the current state, while
 * mutation functions write updates back to the central state container.
 */
internal class WhiteboardParamsAdapter(
    override val emitWhiteboardAction: (String, Map<String, Any?>) -> Unit,
    private val state: ZenterexGenericState,
) : WhiteboardParameters {

    /**
     * Narrows the Long duration to the Int that state.showAlert takes, so 3000L arrives as 3000.
     */
    override val showAlert: ((String, String, Long) -> Unit) = { message, type, duration ->
        state.showAlert(message, type, duration.toInt())
    }
    override val islevel: String
        get() = state.room.islevel
    override val roomName: String
        get() = state.room.roomName
    /**
     * toList copies the list, so later edits to the state do not show up in a list already
     * returned, and edits by callers do not reach the state.
     */
    override val shapes: List<WhiteboardShape>
        get() = state.whiteboard.shapes.toList()
    override val useImageBackground: Boolean get() = state.whiteboard.useImageBackground
    override val redoStack: List<WhiteboardShape>
        get() = state.whiteboard.redoStack.toList()
    override val undoStack: List<String>
        get() = state.whiteboard.undoStack.toList()

    override val whiteboardStarted: Boolean get() = state.whiteboard.whiteboardStarted
    override val whiteboardEnded: Boolean get() = state.whiteboard.whiteboardEnded
    override val whiteboardUsers: List<WhiteboardUser>
        get() = state.whiteboard.users.toList()
    override val member: String
        get() = state.room.member
    override val shareScreenStarted: Boolean get() = state.media.shareScreenStarted
    override val targetResolution: String?
        get() = state.media.targetResolution
    override val targetResolutionHost: String?
        get() = state.media.targetResolutionHost
    override val updateShapes: ((List<WhiteboardShape>) -> Unit) = { list ->
        state.whiteboard.updateShapes(list)
    }
    override val updateUseImageBackground: ((Boolean) -> Unit) = { value ->
        state.whiteboard.updateUseImageBackground(value)
    }
    /**
     * Replaces the contents of the existing mutable stack rather than swapping in a new list, and
     * an empty list leaves the stack empty.
     */
    override val updateRedoStack: ((List<WhiteboardShape>) -> Unit) = { list ->
        state.whiteboard.redoStack.clear()
        state.whiteboard.redoStack.addAll(list)
    }
    override val updateUndoStack: ((List<String>) -> Unit) = { stack ->
        state.whiteboard.undoStack.clear()
        state.whiteboard.undoStack.addAll(stack)
    }
    override val updateWhiteboardStarted: ((Boolean) -> Unit) = { value ->
        state.whiteboard.updateStarted(value)
    }
    override val updateWhiteboardEnded: ((Boolean) -> Unit) = { value ->
        state.whiteboard.updateEnded(value)
    }
    override val updateWhiteboardUsers: ((List<WhiteboardUser>) -> Unit) = { list ->
        state.whiteboard.updateUsers(list)
    }
    override val updateScreenId: ((String) -> Unit) = { value ->
        state.parameters.screenId = value
    }
    /**
     * Both the parameters copy and the media copy are set, so readers of either see the same
     * value.
     */
    override val updateShareScreenStarted: (Boolean) -> Unit = { value ->
        state.parameters.updateShareScreenStarted(value)
        state.media.syncShareScreenStarted(value)
    }

    /**
     * Returns this adapter instead of a frozen copy, so its getters keep reading live state.
     */
    override val updatedAllParams: WhiteboardParameters
        get() = this
}
