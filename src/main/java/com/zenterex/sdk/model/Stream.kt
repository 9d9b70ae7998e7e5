package com.zenterex.sdk.model

import com.zenterex.sdk.webrtc.MediaStream
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** A media stream with its producer and metadata. */
@Serializable
data class Stream(
    val id: String? = null,
    val producerId: String,
    val muted: Boolean? = null,
    @Contextual val stream: MediaStream? = null,
    @Contextual val socket_: Any? = null,
    val name: String? = null,
    val audioID: String? = null,
    val videoID: String? = null,
    /** Extra untyped keys. */
    val extra: JsonObject = JsonObject(emptyMap()),
)
