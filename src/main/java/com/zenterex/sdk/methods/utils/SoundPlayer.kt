/*
 * Plays a sound from a URL as a notification, using a fresh MediaPlayer on each call. Preparation
 * runs asynchronously, and playback starts once the player is prepared. The player releases itself
 * on completion or on error.
 */
package com.zenterex.sdk.methods.utils

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.zenterex.sdk.util.Logger

object SoundPlayer {
    fun play(options: SoundPlayerOptions) {
        val player = MediaPlayer()
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build(),
            )
            player.setDataSource(options.soundUrl)
            player.setOnPreparedListener { it.start() }
            player.setOnCompletionListener { it.release() }
            player.setOnErrorListener { mp, what, extra ->
                Logger.e("SoundPlayer", "Playback of ${options.soundUrl} failed ($what/$extra)")
                mp.release()
                // Returning true marks the error as handled, so the completion listener does not
                // also run and release the player a second time.
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            // A setup failure releases the player before the exception is rethrown to the caller.
            player.release()
            throw e
        }
    }
}
