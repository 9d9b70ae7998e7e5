/*
 * Lists three TCP types that print as their lowercase names.
 */
package com.zenterex.sdk.model

enum class TcpType { ACTIVE, PASSIVE, SO;
    /**
     * For example, PASSIVE becomes "passive" and SO becomes "so".
     */
    override fun toString(): String = name.lowercase()
}
