/*
 * Converts loosely typed values, such as decoded payload fields, to Boolean and to maps with
 * String keys.
 */
package com.zenterex.sdk.util

/**
 * Strings count as true only for "true" after trimming, in any case, so "1" and "yes" are false.
 * Numbers are true when non-zero, so 0.5 is true and 0 is false. Null and all other types are
 * false.
 */
fun Any?.toLooseBoolean(): Boolean =
    when (this) {
        is Boolean -> this
        is String -> this.trim().equals("true", ignoreCase = true)
        is Number -> this.toDouble() != 0.0
        else -> false
    }

/**
 * This is an alias with the same result as toLooseBoolean.
 */
fun Any?.toBooleanLoose(): Boolean = toLooseBoolean()

/**
 * Entries whose key is not a String are dropped, and values are kept unchanged, including null.
 */
fun Map<*, *>.toStringAnyMap(): Map<String, Any?> =
    entries.mapNotNull { (key, value) -> (key as? String)?.let { it to value } }.toMap()
