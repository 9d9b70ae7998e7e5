package com.zenterex.sdk.socket

import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts between socket.io payloads (org.json values) and plain Kotlin values: JSONObject <-> Map,
 * JSONArray <-> List, JSONObject.NULL <-> null.
 */
object SocketDataConverter {
    /**
     * Converts an event or ack payload to a map. A JSONObject is converted recursively, a Map passes
     * through; anything else is not a map payload and throws.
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

    /** Converts any received value: objects to maps, arrays to lists, JSON null to null, the rest unchanged. */
    fun fromJson(value: Any?): Any? =
        when (value) {
            null, JSONObject.NULL -> null
            is JSONObject -> toMap(value)
            is JSONArray -> (0 until value.length()).map { fromJson(value.opt(it)) }
            else -> value
        }

    /**
     * Converts a value to send: maps to JSONObject, collections and arrays to JSONArray, null to
     * JSONObject.NULL, enums to their string form; numbers, strings and booleans pass unchanged and
     * any other object is sent as its string form.
     */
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

    /** Converts an outgoing map payload to a JSONObject. */
    fun toJsonObject(data: Map<String, Any?>): JSONObject = toJson(data) as JSONObject
}
