package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.WhiteboardShape
import com.zenterex.sdk.model.WhiteboardUser

/**
 * Every mirrored field writes through to the shared store and is re-read on refresh().
 */
class WhiteboardState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    var shapes by mirror(ZenterexParameters::shapes)
    var useImageBackground by mirror(ZenterexParameters::useImageBackground)
    var whiteboardStarted by mirror(ZenterexParameters::whiteboardStarted)
    var whiteboardEnded by mirror(ZenterexParameters::whiteboardEnded)
    var users by mirror(ZenterexParameters::whiteboardUsers)

    /**
     * These stacks are local and not mirrored, so refresh() never resets them. Undo holds strings
     * while redo holds shapes.
     */
    val redoStack: SnapshotStateList<WhiteboardShape> = mutableStateListOf()
    val undoStack: SnapshotStateList<String> = mutableStateListOf()

    fun updateShapes(value: List<WhiteboardShape>) { shapes = value }
    fun updateUseImageBackground(value: Boolean) { useImageBackground = value }
    /**
     * Unlike updateShapes and updateUseImageBackground, the started, ended and users setters also
     * call notifier() so the other mirrors refresh.
     */
    fun updateStarted(value: Boolean) { whiteboardStarted = value; parameters.updateWhiteboardStarted(value); notifier() }
    fun updateEnded(value: Boolean) { whiteboardEnded = value; parameters.updateWhiteboardEnded(value); notifier() }
    fun updateUsers(value: List<WhiteboardUser>) { users = value; notifier() }
}
