/*
 * Draws and edits whiteboard shapes on a Canvas that uses a fixed 1280 by 720 logical space.
 * Touches are converted into that space, shapes are stored in it, and they are scaled back to
 * pixels at draw time. A drag builds a draft shape in local state, and when the drag ends
 * addWhiteboardShape commits it through the WhiteboardParameters setters and emits "draw". Undo,
 * redo and clear change shapes, the undo stack and the redo stack together and then emit their own
 * actions. Colors are stored as hex strings through toHex and parseHexColor.
 */
package com.zenterex.sdk.ui.components.whiteboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.model.WhiteboardShape

/**
 * The logical board size; every stored shape coordinate is in this space, whatever the size of the
 * canvas.
 */
const val WHITEBOARD_WIDTH = 1280f
const val WHITEBOARD_HEIGHT = 720f

@Composable
fun Whiteboard(
    options: WhiteboardOptions,
    mode: String,
    color: Color,
    thickness: Float,
    canEdit: Boolean,
    modifier: Modifier = Modifier,
) {
    val parameters = options.parameters
    val shapes = parameters.shapes
    // The draft exists only locally until the drag ends, so other parts of the program see only
    // committed shapes.
    var draft by remember { mutableStateOf<WhiteboardShape?>(null) }
    // The pointerInput block is keyed only on canEdit. Reading mode, color and thickness through
    // rememberUpdatedState lets it see the latest values without restarting the gesture detector.
    val current by rememberUpdatedState(Triple(mode, color, thickness))
    // With showAspect set, the height follows the width at 1280:720, so a canvas 640dp wide is
    // 360dp tall. Otherwise the fixed custom size can make scaleX and scaleY differ.
    val sized = if (options.showAspect) {
        modifier.fillMaxWidth().aspectRatio(WHITEBOARD_WIDTH / WHITEBOARD_HEIGHT)
    } else {
        modifier.size(options.customWidth.dp, options.customHeight.dp)
    }
    Canvas(
        modifier = sized
            .background(if (parameters.useImageBackground) Color(0xFFF5F0E1) else Color.White)
            .pointerInput(canEdit) {
                // No drag detector is installed while editing is off, and because canEdit is the
                // key, the block restarts when that flag changes.
                if (!canEdit) return@pointerInput
                // Maps a pixel offset into board space; on a canvas of 640 by 360 px, a touch at
                // (320, 90) becomes (640, 180).
                fun toBoard(offset: Offset) = WhiteboardShape.Point(
                    offset.x * WHITEBOARD_WIDTH / size.width,
                    offset.y * WHITEBOARD_HEIGHT / size.height,
                )
                detectDragGestures(
                    onDragStart = { start ->
                        val p = toBoard(start)
                        val (m, c, t) = current
                        draft = WhiteboardShape(
                            type = m,
                            points = if (m == "freehand") listOf(p) else emptyList(),
                            x1 = p.x, y1 = p.y, x2 = p.x, y2 = p.y,
                            color = c.toHex(),
                            thickness = t,
                        )
                    },
                    onDrag = { change, _ ->
                        val p = toBoard(change.position)
                        draft = draft?.let { d ->
                            if (d.type == "freehand") d.copy(points = d.points + p, x2 = p.x, y2 = p.y) else d.copy(x2 = p.x, y2 = p.y)
                        }
                    },
                    onDragEnd = {
                        draft?.let { addWhiteboardShape(parameters, it) }
                        draft = null
                    },
                    onDragCancel = { draft = null },
                )
            },
    ) {
        // These factors turn board units back into pixels; on a canvas 640 px wide, scaleX is 0.5.
        val scaleX = size.width / WHITEBOARD_WIDTH
        val scaleY = size.height / WHITEBOARD_HEIGHT
        (shapes + listOfNotNull(draft)).forEach { drawShape(it, scaleX, scaleY) }
    }
}

/**
 * Draws one stored shape in pixels, with a dashed or dotted effect chosen by lineType and a solid
 * line otherwise. The stroke width is scaled by scaleX only. Shape types that are not listed in
 * the when block draw nothing.
 */
private fun DrawScope.drawShape(shape: WhiteboardShape, scaleX: Float, scaleY: Float) {
    val color = parseHexColor(shape.color)
    // The dash lengths are in pixels and are not scaled, so dashes look the same size on every
    // canvas.
    val effect = when (shape.lineType) {
        "dashed" -> PathEffect.dashPathEffect(floatArrayOf(12f, 8f))
        "dotted" -> PathEffect.dashPathEffect(floatArrayOf(2f, 6f))
        else -> null
    }
    val stroke = Stroke(width = shape.thickness * scaleX, pathEffect = effect)
    // Sorting the corners lets a drag in any direction give a positive box; x1 = 300 and x2 = 100
    // give a left edge at 100 and a width of 200 before scaling.
    val topLeft = Offset(minOf(shape.x1, shape.x2) * scaleX, minOf(shape.y1, shape.y2) * scaleY)
    val box = Size(kotlin.math.abs(shape.x2 - shape.x1) * scaleX, kotlin.math.abs(shape.y2 - shape.y1) * scaleY)
    when (shape.type) {
        "freehand" -> {
            // A freehand shape with no points draws nothing.
            if (shape.points.isEmpty()) return
            val path = Path().apply {
                moveTo(shape.points.first().x * scaleX, shape.points.first().y * scaleY)
                shape.points.drop(1).forEach { lineTo(it.x * scaleX, it.y * scaleY) }
            }
            drawPath(path, color, style = stroke)
        }
        "line" -> drawLine(color, Offset(shape.x1 * scaleX, shape.y1 * scaleY), Offset(shape.x2 * scaleX, shape.y2 * scaleY), stroke.width, pathEffect = effect)
        "rectangle" -> drawRect(color, topLeft, box, style = stroke)
        "circle" -> drawOval(color, topLeft, box, style = stroke)
    }
}

/**
 * Appends the shape, pushes its type string onto the undo stack, empties the redo stack and then
 * emits "draw" with the shape's map. The undo stack holds type strings, while the redo stack holds
 * whole shapes.
 */
fun addWhiteboardShape(parameters: WhiteboardParameters, shape: WhiteboardShape) {
    parameters.updateShapes(parameters.shapes + shape)
    parameters.updateUndoStack(parameters.undoStack + shape.type)
    parameters.updateRedoStack(emptyList())
    parameters.emitWhiteboardAction?.invoke("draw", mapOf("shape" to shape.toMap()))
}

/**
 * Removes the last shape and moves it to the redo stack, also dropping the top undo entry, then
 * emits "undo". With no shapes it does nothing and emits nothing.
 */
fun undoWhiteboardShape(parameters: WhiteboardParameters) {
    val last = parameters.shapes.lastOrNull() ?: return
    parameters.updateShapes(parameters.shapes.dropLast(1))
    parameters.updateUndoStack(parameters.undoStack.dropLast(1))
    parameters.updateRedoStack(parameters.redoStack + last)
    parameters.emitWhiteboardAction?.invoke("undo", emptyMap())
}

/**
 * Pops the newest redo shape, appends it to shapes, pushes its type onto the undo stack and emits
 * "redo". An empty redo stack makes it a no-op.
 */
fun redoWhiteboardShape(parameters: WhiteboardParameters) {
    val shape = parameters.redoStack.lastOrNull() ?: return
    parameters.updateRedoStack(parameters.redoStack.dropLast(1))
    parameters.updateShapes(parameters.shapes + shape)
    parameters.updateUndoStack(parameters.undoStack + shape.type)
    parameters.emitWhiteboardAction?.invoke("redo", emptyMap())
}

/**
 * Empties all three lists and emits "clear", even when they are already empty.
 */
fun clearWhiteboard(parameters: WhiteboardParameters) {
    parameters.updateShapes(emptyList())
    parameters.updateUndoStack(emptyList())
    parameters.updateRedoStack(emptyList())
    parameters.emitWhiteboardAction?.invoke("clear", emptyMap())
}

/**
 * Six hex digits get an opaque alpha, so "#1E88E5" becomes 0xFF1E88E5, and eight digits are read
 * as ARGB. Text that is not hex, and any other length such as "#FFF", gives black.
 */
fun parseHexColor(hex: String): Color {
    val digits = hex.removePrefix("#")
    val value = digits.toLongOrNull(16) ?: return Color.Black
    return when (digits.length) {
        6 -> Color(0xFF000000 or value)
        8 -> Color(value)
        else -> Color.Black
    }
}

/**
 * The alpha is masked off, so Color.Red gives "#FF0000"; a translucent color comes back opaque
 * when it is read with parseHexColor.
 */
fun Color.toHex(): String = "#%06X".format(toArgb() and 0xFFFFFF)
