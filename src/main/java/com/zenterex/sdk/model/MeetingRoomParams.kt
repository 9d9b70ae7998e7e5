/*
 * Room-wide meeting settings with a default for every field, built from a loosely typed server
 * map. Each missing or unusable key falls back to its default, and fromMap only reads and casts,
 * so it does not throw on odd input.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class MeetingRoomParams(
    val itemPageLimit: Int = 4,
    val mediaType: String = "video",
    val addCoHost: Boolean = true,
    val targetOrientation: String = "landscape",
    val targetOrientationHost: String = "landscape",
    val targetResolution: String = "sd",
    val targetResolutionHost: String = "sd",
    val type: EventType = EventType.CONFERENCE,
    val audioSetting: String = "allow",
    val videoSetting: String = "allow",
    val screenshareSetting: String = "allow",
    val chatSetting: String = "allow",
) {
    companion object {
        fun fromMap(map: Map<String, Any?>): MeetingRoomParams {
            // A default instance supplies each fallback, so the defaults are written only once, in
            // the constructor.
            val defaults = MeetingRoomParams()
            // Any present non-null value is stringified, so a number 5 under mediaType becomes "5"
            // rather than the default.
            fun text(key: String, fallback: String) = map[key]?.toString() ?: fallback
            // itemPageLimit accepts any Number, so 4.9 truncates to 4. addCoHost must be a real
            // Boolean, so the string "false" falls back to true. type matches an EventType name in
            // any letter case, and an unknown name falls back to CONFERENCE.
            return MeetingRoomParams(
                itemPageLimit = (map["itemPageLimit"] as? Number)?.toInt() ?: defaults.itemPageLimit,
                mediaType = text("mediaType", defaults.mediaType),
                addCoHost = map["addCoHost"] as? Boolean ?: defaults.addCoHost,
                targetOrientation = text("targetOrientation", defaults.targetOrientation),
                targetOrientationHost = text("targetOrientationHost", defaults.targetOrientationHost),
                targetResolution = text("targetResolution", defaults.targetResolution),
                targetResolutionHost = text("targetResolutionHost", defaults.targetResolutionHost),
                type = map["type"]?.toString()
                    ?.let { name -> EventType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } }
                    ?: defaults.type,
                audioSetting = text("audioSetting", defaults.audioSetting),
                videoSetting = text("videoSetting", defaults.videoSetting),
                screenshareSetting = text("screenshareSetting", defaults.screenshareSetting),
                chatSetting = text("chatSetting", defaults.chatSetting),
            )
        }
    }
}
