package com.zenterex.sdk.methods

import com.zenterex.sdk.methods.utils.SoundPlayer
import com.zenterex.sdk.model.SoundPlayerOptions
import com.zenterex.sdk.util.Logger

/**
 * Plays the sound at the URL given in [options] through [SoundPlayer].
 *
 * Playback failures are logged and not rethrown.
 */
suspend fun playDefaultSound(options: SoundPlayerOptions) {
    // Throwable is caught, not only Exception, so playback errors never propagate to the caller.
    try {
        SoundPlayer.play(
            SoundPlayerOptions(soundUrl = options.soundUrl),
        )
    } catch (t: Throwable) {
        Logger.e("ZenterexParameters", "Sound playback failed: $t")
    }
}
