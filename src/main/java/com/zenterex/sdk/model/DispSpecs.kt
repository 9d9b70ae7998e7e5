/*
 * Holds serializable display settings, with the colours and the video orientation kept as plain
 * strings.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class DispSpecs(
    val nameTags: Boolean,
    val backgroundColor: String,
    val nameTagsColor: String,
    val orientationVideo: String,
)
