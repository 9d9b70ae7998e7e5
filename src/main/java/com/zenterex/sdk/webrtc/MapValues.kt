/*
 * Reads typed values from loosely typed maps and accepts both numbers and strings for them. Also
 * flattens org.json trees into plain Kotlin maps and lists, and serializes maps back to JSON text.
 * The fromMap parsers call these helpers, so their tolerance sets what input those parsers accept.
 */
package com.zenterex.sdk.webrtc

import org.json.JSONArray
import org.json.JSONObject

/**
 * Non-string values are stringified, so 5 becomes "5". An absent key or a null value gives null.
 */
internal fun Map<*, *>.string(key: String): String? = this[key]?.let { it as? String ?: it.toString() }

/**
 * "42" gives 42 and "4.2" gives null. A Double of 4.7 is truncated to 4.
 */
internal fun Map<*, *>.int(key: String): Int? = when (val value = this[key]) {
    is Number -> value.toInt()
    is String -> value.toIntOrNull()
    else -> null
}

internal fun Map<*, *>.long(key: String): Long? = when (val value = this[key]) {
    is Number -> value.toLong()
    is String -> value.toLongOrNull()
    else -> null
}

/**
 * Only the exact lowercase strings "true" and "false" parse; "TRUE", "yes" or "1" give null.
 */
internal fun Map<*, *>.boolean(key: String): Boolean? = when (val value = this[key]) {
    is Boolean -> value
    is String -> value.toBooleanStrictOrNull()
    else -> null
}

internal fun Map<*, *>.map(key: String): Map<String, Any?>? = this[key]?.let(::asStringMap)

/**
 * Elements that are neither maps nor JSON objects are skipped without error. Any other type, or a
 * missing key, gives an empty list.
 */
internal fun Map<*, *>.maps(key: String): List<Map<String, Any?>> = when (val value = this[key]) {
    is List<*> -> value.mapNotNull { asStringMap(it) }
    is JSONArray -> (0 until value.length()).mapNotNull { asStringMap(value.opt(it)) }
    is Array<*> -> value.mapNotNull { asStringMap(it) }
    else -> emptyList()
}

/**
 * Keys are stringified and values are converted recursively through plain. Anything that is not a
 * map gives null.
 */
internal fun asStringMap(value: Any?): Map<String, Any?>? = when (value) {
    is JSONObject -> value.keys().asSequence().map { it.toString() }.associateWith { plain(value.opt(it)) }
    is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to plain(v) }
    else -> null
}

private fun plain(value: Any?): Any? = when (value) {
    // JSONObject.NULL becomes a Kotlin null, so callers' null checks and elvis defaults behave as
    // if the key had no value.
    JSONObject.NULL -> null
    is JSONObject, is Map<*, *> -> asStringMap(value)
    is JSONArray -> (0 until value.length()).map { plain(value.opt(it)) }
    is List<*> -> value.map { plain(it) }
    else -> value
}

internal fun Map<String, Any?>.toJson(): String = toJsonObject(this).toString()

internal fun List<Map<String, Any?>>.toJsonArray(): String = JSONArray(map { toJsonObject(it) }).toString()

private fun toJsonObject(map: Map<*, *>): JSONObject = JSONObject().also { json ->
    map.forEach { (k, v) -> json.put(k.toString(), toJsonValue(v)) }
}

/**
 * A null becomes JSONObject.NULL so the key is kept, because org.json removes a key that is put
 * with null. Enums are written as lowercase names, matching wireName.
 */
private fun toJsonValue(value: Any?): Any? = when (value) {
    null -> JSONObject.NULL
    is Map<*, *> -> toJsonObject(value)
    is Iterable<*> -> JSONArray(value.map { toJsonValue(it) })
    is Array<*> -> JSONArray(value.map { toJsonValue(it) })
    is Enum<*> -> value.name.lowercase()
    else -> value
}

/**
 * JSONObject throws JSONException on malformed text or when the top level is not an object.
 */
internal fun jsonToMap(json: String): Map<String, Any?> = asStringMap(JSONObject(json)) ?: emptyMap()

internal val MediaKind.wireName: String get() = name.lowercase()

/**
 * The match ignores case, and a null input gives null.
 */
internal fun mediaKindOf(value: String?): MediaKind? = MediaKind.entries.firstOrNull { it.wireName == value?.lowercase() }
