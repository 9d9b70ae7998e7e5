/*
 * Defines the whiteboard state a component reads, each value paired with an update callback, so
 * current state comes in as values and changes go back out through functions.
 */
package com.zenterex.sdk.ui.components.whiteboard

import com.zenterex.sdk.model.WhiteboardShape
import com.zenterex.sdk.model.WhiteboardUser

interface WhiteboardParameters {
    val shapes: List<WhiteboardShape>
    val updateShapes: (List<WhiteboardShape>) -> Unit
    val islevel: String
    val member: String
    val roomName: String
    /**
     * Nullable, so callers must handle the case where no action emitter is supplied.
     */
    val emitWhiteboardAction: ((String, Map<String, Any?>) -> Unit)?
    val updateUndoStack: (List<String>) -> Unit
    val undoStack: List<String>
    val updateRedoStack: (List<WhiteboardShape>) -> Unit
    val updateUseImageBackground: (Boolean) -> Unit
    val redoStack: List<WhiteboardShape>
    val useImageBackground: Boolean
    val updateWhiteboardStarted: (Boolean) -> Unit
    val updateWhiteboardEnded: (Boolean) -> Unit
    val updateWhiteboardUsers: (List<WhiteboardUser>) -> Unit
    val whiteboardStarted: Boolean
    val whiteboardEnded: Boolean
    val whiteboardUsers: List<WhiteboardUser>
    val shareScreenStarted: Boolean
    val updateScreenId: (String) -> Unit
    val updateShareScreenStarted: (Boolean) -> Unit
    /**
     * Typed as this same interface, so an implementation can expose another full parameter set.
     */
    val updatedAllParams: WhiteboardParameters
    val targetResolution: String?
    val targetResolutionHost: String?
    val showAlert: ((String, String, Long) -> Unit)?
}
