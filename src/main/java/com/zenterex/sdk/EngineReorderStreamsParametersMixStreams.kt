package com.zenterex.sdk

import com.zenterex.sdk.consumers.MixStreamsOptions
import com.zenterex.sdk.model.Stream

// A failed mix yields an empty list; entries that are not streams are dropped.
internal val mixStreams: suspend (MixStreamsOptions) -> List<Stream?> = { options ->
    com.zenterex.sdk.consumers.mixStreams(options)
        .getOrElse { emptyList() }
        .mapNotNull { it as? Stream }
}
