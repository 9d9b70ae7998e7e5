package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.WhiteboardShape
import com.zenterex.sdk.model.WhiteboardUser

class WhiteboardState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    var shapes: List<WhiteboardShape> by mutableStateOf(parameters.shapes)
        private set
    var useImageBackground by mutableStateOf(parameters.useImageBackground)
        private set
    var whiteboardStarted by mutableStateOf(parameters.whiteboardStarted)
        private set
    var whiteboardEnded by mutableStateOf(parameters.whiteboardEnded)
        private set
    var users: List<WhiteboardUser> by mutableStateOf(parameters.whiteboardUsers)
        private set

    val redoStack: SnapshotStateList<WhiteboardShape> = mutableStateListOf()
    val undoStack: SnapshotStateList<String> = mutableStateListOf()

    fun updateShapes(value: List<WhiteboardShape>) {
        shapes = value
        parameters.shapes = value
    }

    fun updateUseImageBackground(value: Boolean) {
        useImageBackground = value
        parameters.useImageBackground = value
    }

    fun updateStarted(value: Boolean) {
        whiteboardStarted = value
        parameters.updateWhiteboardStarted(value)
        notifier()
    }

    fun updateEnded(value: Boolean) {
        whiteboardEnded = value
        parameters.updateWhiteboardEnded(value)
        notifier()
    }

    fun updateUsers(value: List<WhiteboardUser>) {
        users = value
        parameters.whiteboardUsers = value
        notifier()
    }

    fun refresh() {
        shapes = parameters.shapes
        useImageBackground = parameters.useImageBackground
        whiteboardStarted = parameters.whiteboardStarted
        whiteboardEnded = parameters.whiteboardEnded
        users = parameters.whiteboardUsers
    }
}
