/*
 * parameters defaults to null, which changeVids turns into a failed Result.
 */
package com.zenterex.sdk.consumers

data class ChangeVidsOptions(
    val screenChanged: Boolean = false,
    val parameters: ChangeVidsParameters? = null,
)
