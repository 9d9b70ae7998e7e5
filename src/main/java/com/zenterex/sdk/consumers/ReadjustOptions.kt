/*
 * Item count n that readjust lays out, and its parameters.
 */
package com.zenterex.sdk.consumers

data class ReadjustOptions(
    val n: Int,
    val state: Int = 0,
    val parameters: ReadjustParameters,
)
