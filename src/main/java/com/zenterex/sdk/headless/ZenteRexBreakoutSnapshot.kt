/*
 * Records whether breakout rooms started and ended, with each room given as a list of strings.
 */
package com.zenterex.sdk.headless

data class ZenteRexBreakoutSnapshot(
    val started: Boolean,
    val ended: Boolean,
    val rooms: List<List<String>>,
)
