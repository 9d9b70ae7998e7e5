/*
 * Holds width and height pairs, as doubles, for a main area and an other area.
 */
package com.zenterex.sdk.consumers

data class ComponentSizes(
    val mainWidth: Double,
    val mainHeight: Double,
    val otherWidth: Double,
    val otherHeight: Double,
)
