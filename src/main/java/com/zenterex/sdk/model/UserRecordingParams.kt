/*
 * Recording settings split into main and display specs, converted to and from a map with nested
 * mainSpecs and dispSpecs maps. fromMap treats any missing or mistyped section as empty, so each
 * field in it takes its fallback instead of failing.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class UserRecordingParams(
    val mainSpecs: MainSpecs,
    val dispSpecs: DispSpecs,
) {
    /**
     * Both sections are written as nested maps keyed by property name, the same keys fromMap reads
     * back.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "mainSpecs" to mapOf(
            "mediaOptions" to mainSpecs.mediaOptions,
            "audioOptions" to mainSpecs.audioOptions,
            "videoOptions" to mainSpecs.videoOptions,
            "videoType" to mainSpecs.videoType,
            "videoOptimized" to mainSpecs.videoOptimized,
            "recordingDisplayType" to mainSpecs.recordingDisplayType,
            "addHLS" to mainSpecs.addHLS,
        ),
        "dispSpecs" to mapOf(
            "nameTags" to dispSpecs.nameTags,
            "backgroundColor" to dispSpecs.backgroundColor,
            "nameTagsColor" to dispSpecs.nameTagsColor,
            "orientationVideo" to dispSpecs.orientationVideo,
        ),
    )

    companion object {
        fun fromMap(map: Map<String, Any?>): UserRecordingParams {
            // A missing or non-map section becomes an empty map, so every field of that section
            // uses its fallback.
            val main = map["mainSpecs"] as? Map<*, *> ?: emptyMap<String, Any?>()
            val disp = map["dispSpecs"] as? Map<*, *> ?: emptyMap<String, Any?>()
            // Any present non-null value is stringified, so a number under backgroundColor becomes
            // its text rather than the fallback.
            fun Map<*, *>.text(key: String, fallback: String) = this[key]?.toString() ?: fallback
            // Only a real Boolean counts, so the string "true" falls back; nameTags then stays
            // true and the other flags stay false.
            fun Map<*, *>.flag(key: String, fallback: Boolean) = this[key] as? Boolean ?: fallback
            return UserRecordingParams(
                mainSpecs = MainSpecs(
                    mediaOptions = main.text("mediaOptions", "video"),
                    audioOptions = main.text("audioOptions", "all"),
                    videoOptions = main.text("videoOptions", "all"),
                    videoType = main.text("videoType", "fullDisplay"),
                    videoOptimized = main.flag("videoOptimized", false),
                    recordingDisplayType = main.text("recordingDisplayType", "media"),
                    addHLS = main.flag("addHLS", false),
                ),
                dispSpecs = DispSpecs(
                    nameTags = disp.flag("nameTags", true),
                    backgroundColor = disp.text("backgroundColor", "#000000"),
                    nameTagsColor = disp.text("nameTagsColor", "#ffffff"),
                    orientationVideo = disp.text("orientationVideo", "landscape"),
                ),
            )
        }
    }
}
