/*
 * A stream reduced to its ids, name, mute state, and whether media is attached.
 */
package com.zenterex.sdk.headless

import com.zenterex.sdk.model.Stream

data class ZenteRexStreamSnapshot(
    val id: String?,
    val producerId: String?,
    val name: String?,
    val muted: Boolean?,
    val audioID: String?,
    val videoID: String?,
    val hasMedia: Boolean,
)

/**
 * Defined on a nullable receiver, so calling it on null gives every optional field as null and
 * hasMedia as false. hasMedia is true only when the stream's media object is non-null.
 */
fun Stream?.streamSnapshot(): ZenteRexStreamSnapshot =
    ZenteRexStreamSnapshot(
        id = this?.id,
        producerId = this?.producerId,
        name = this?.name,
        muted = this?.muted,
        audioID = this?.audioID,
        videoID = this?.videoID,
        hasMedia = this?.stream != null,
    )
