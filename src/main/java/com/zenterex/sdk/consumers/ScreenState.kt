/*
 * Snapshot of who fills the main screen, and its map form for sending to the server.
 */
package com.zenterex.sdk.consumers

data class ScreenState(
    val mainScreenPerson: String? = null,
    val mainScreenProducerId: String? = null,
    val mainScreenFilled: Boolean = false,
    val adminOnMainScreen: Boolean = false,
) {
    /**
     * Keys match the property names, and null values are kept.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "mainScreenPerson" to mainScreenPerson,
        "mainScreenProducerId" to mainScreenProducerId,
        "mainScreenFilled" to mainScreenFilled,
        "adminOnMainScreen" to adminOnMainScreen,
    )
}
