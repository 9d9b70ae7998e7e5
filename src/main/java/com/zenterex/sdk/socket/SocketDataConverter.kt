/*
 * Converts in both directions between org.json trees and plain Kotlin maps and lists. toMap and
 * fromJson unwrap incoming payloads recursively, and toJson and toJsonObject build JSON for
 * outgoing emits.
 */
package com.zenterex.sdk.socket

import org.json.JSONArray
import org.json.JSONObject

object SocketDataConverter {
    /**
     * A JSONObject is converted deeply, but a Map only has its keys stringified and keeps its
     * values unchanged; anything else throws.
     */
    fun toMap(value: Any?): Map<String, Any?> =
        when (value) {
            is JSONObject -> value.keys().asSequence()
                .map { it.toString() }
                .associateWith { key -> fromJson(value.opt(key)) }
            is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to v }
            else -> throw IllegalArgumentException(
                "Expected a JSON object payload but got ${value?.let { it::class.simpleName } ?: "null"}"
            )
        }

    fun fromJson(value: Any?): Any? =
        when (value) {
            // JSONObject.NULL becomes Kotlin null, so {"a":[1,{"b":null}]} becomes a map of a to a
            // list holding 1 and a map of b to null.
            null, JSONObject.NULL -> null
            is JSONObject -> toMap(value)
            is JSONArray -> (0 until value.length()).map { fromJson(value.opt(it)) }
            else -> value
        }

    fun toJson(value: Any?): Any =
        when (value) {
            null -> JSONObject.NULL
            is JSONObject, is JSONArray, is String, is Boolean, is Number -> value
            is Map<*, *> -> JSONObject().apply {
                value.forEach { (k, v) -> put(k.toString(), toJson(v)) }
            }
            is Iterable<*> -> JSONArray().apply { value.forEach { put(toJson(it)) } }
            is Array<*> -> JSONArray().apply { value.forEach { put(toJson(it)) } }
            is Enum<*> -> value.toString()
            else -> value.toString()
        }

    /**
     * The cast holds because a Map always takes the Map branch of toJson.
     */
    fun toJsonObject(data: Map<String, Any?>): JSONObject = toJson(data) as JSONObject
}
