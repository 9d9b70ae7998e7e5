package com.zenterex.sdk.ui.zenterex

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.zenterex.sdk.ui.components.whiteboard.Whiteboard
import com.zenterex.sdk.ui.components.whiteboard.WhiteboardModalOptions
import com.zenterex.sdk.ui.components.whiteboard.WhiteboardOptions
import com.zenterex.sdk.ui.components.whiteboard.WhiteboardToolbar
import com.zenterex.sdk.ui.components.whiteboard.WhiteboardToolbarOptions
import com.zenterex.sdk.ui.components.whiteboard.clearWhiteboard
import com.zenterex.sdk.ui.components.whiteboard.redoWhiteboardShape
import com.zenterex.sdk.ui.components.whiteboard.undoWhiteboardShape

@Composable
fun WhiteboardModalComponent(options: WhiteboardModalOptions) {
    if (!options.isVisible) return
    val parameters = options.parameters
    // Level "2" can always edit. Anyone else needs an entry in whiteboardUsers whose name exactly
    // matches member and whose useBoard is true.
    val canEdit = parameters.islevel == "2" ||
        parameters.whiteboardUsers.any { it.name == parameters.member && it.useBoard }
    var mode by remember { mutableStateOf("freehand") }
    var color by remember { mutableStateOf(Color.Black) }
    // The options are remembered once and the current colour is copied in on each recomposition,
    // so the remembered selectedColor never goes stale.
    val toolbarOptions = remember { WhiteboardToolbarOptions(onColorChanged = { color = it }) }
    ModalFrame(title = options.title, onClose = options.onClose) {
        // This notice does not hide the toolbar or the board; both still render while the board is
        // inactive.
        if (!parameters.whiteboardStarted || parameters.whiteboardEnded) {
            Text("The whiteboard is not active.")
        }
        if (canEdit) {
            WhiteboardToolbar(
                options = toolbarOptions.copy(selectedColor = color),
                mode = mode,
                onModeChanged = { mode = it },
                onUndo = { undoWhiteboardShape(parameters) },
                onRedo = { redoWhiteboardShape(parameters) },
                onClear = { clearWhiteboard(parameters) },
            )
        }
        // The canvas size is fixed at 480 by 270, a 16:9 ratio, whatever the modal's width.
        Whiteboard(
            options = WhiteboardOptions(customWidth = 480f, customHeight = 270f, parameters = parameters),
            mode = mode,
            color = color,
            thickness = 4f,
            canEdit = canEdit,
        )
    }
}
