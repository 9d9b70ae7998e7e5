package com.zenterex.sdk.consumers

/**
 * Options for [readjust].
 *
 * @property n Number of cards on the current page.
 * @property state Current page index (0 is the first page, which sits beside the main screen).
 */
data class ReadjustOptions(
    val n: Int,
    val state: Int = 0,
    val parameters: ReadjustParameters,
)
