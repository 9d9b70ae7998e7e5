/*
 * Switches audio to the preference picked in media settings by copying it into the stream-layer
 * options type.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.stream_methods.switchAudio
import com.zenterex.sdk.methods.stream_methods.SwitchAudioOptions as StreamSwitchAudioOptions
import com.zenterex.sdk.ui.components.media_settings.SwitchAudioOptions

internal suspend fun ZenterexGenericState.switchAudioWithPreference(options: SwitchAudioOptions) {
    // Parameters are rebuilt from the current state on every call, not cached.
    val parameters = createSwitchAudioParameters()
    switchAudio(StreamSwitchAudioOptions(audioPreference = options.audioPreference, switchAudioParameters = parameters))
}
