package com.zenterex.sdk.util

/**
 * Reads a loosely typed value (as it arrives in a socket payload) as a Boolean: true, the string
 * "true" (any case) and a non-zero number are true; anything else, including null, is false.
 */
fun Any?.toLooseBoolean(): Boolean =
    when (this) {
        is Boolean -> this
        is String -> this.trim().equals("true", ignoreCase = true)
        is Number -> this.toDouble() != 0.0
        else -> false
    }

/** Same reading as [toLooseBoolean], under the name the ui code uses. */
fun Any?.toBooleanLoose(): Boolean = toLooseBoolean()

/**
 * Keeps the entries of a map whose keys are Strings, so an untyped map (an ack or event payload)
 * can be read as Map<String, Any?>; entries with other keys are dropped.
 */
fun Map<*, *>.toStringAnyMap(): Map<String, Any?> =
    entries.mapNotNull { (key, value) -> (key as? String)?.let { it to value } }.toMap()
