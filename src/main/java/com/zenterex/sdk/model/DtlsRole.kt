/*
 * Lists the DTLS roles, and toString gives the lowercase name, so CLIENT prints as "client".
 */
package com.zenterex.sdk.model

enum class DtlsRole {
    AUTO,
    CLIENT,
    SERVER;

    override fun toString(): String = name.lowercase()
}
