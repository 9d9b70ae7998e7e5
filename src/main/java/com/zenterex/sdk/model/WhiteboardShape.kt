/*
 * A whiteboard item with freehand points, two coordinate pairs, styling, and optional text or
 * image source, converted to and from plain maps.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class WhiteboardShape(
    val type: String,
    val points: List<Point> = emptyList(),
    val x1: Float = 0f,
    val y1: Float = 0f,
    val x2: Float = 0f,
    val y2: Float = 0f,
    val color: String = "#000000",
    val thickness: Float = 2f,
    val lineType: String = "solid",
    val text: String? = null,
    val fontSize: Float = 20f,
    val font: String = "Arial",
    val src: String? = null,
) {
    @Serializable
    data class Point(val x: Float, val y: Float)

    /**
     * Points are written as a list of maps with x and y keys, the form that fromMap reads back.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "type" to type,
        "points" to points.map { mapOf("x" to it.x, "y" to it.y) },
        "x1" to x1,
        "y1" to y1,
        "x2" to x2,
        "y2" to y2,
        "color" to color,
        "thickness" to thickness,
        "lineType" to lineType,
        "text" to text,
        "fontSize" to fontSize,
        "font" to font,
        "src" to src,
    )

    companion object {
        // A missing type becomes freehand; every other field falls back to its constructor
        // default.
        fun fromMap(map: Map<String, Any?>): WhiteboardShape {
            // Accepts any Number, so an integer 3 becomes 3.0f, while a numeric string falls back.
            fun number(key: String, fallback: Float) = (map[key] as? Number)?.toFloat() ?: fallback
            return WhiteboardShape(
                type = map["type"]?.toString() ?: "freehand",
                points = (map["points"] as? List<*>).orEmpty().mapNotNull { point ->
                    val p = point as? Map<*, *> ?: return@mapNotNull null
                    // A point is dropped when it is not a map or when either coordinate is missing
                    // or non-numeric, so [{x:1,y:2},{x:1}] yields one point.
                    val x = (p["x"] as? Number)?.toFloat() ?: return@mapNotNull null
                    val y = (p["y"] as? Number)?.toFloat() ?: return@mapNotNull null
                    Point(x, y)
                },
                x1 = number("x1", 0f),
                y1 = number("y1", 0f),
                x2 = number("x2", 0f),
                y2 = number("y2", 0f),
                color = map["color"]?.toString() ?: "#000000",
                thickness = number("thickness", 2f),
                lineType = map["lineType"]?.toString() ?: "solid",
                text = map["text"]?.toString(),
                fontSize = number("fontSize", 20f),
                font = map["font"]?.toString() ?: "Arial",
                src = map["src"]?.toString(),
            )
        }
    }
}
