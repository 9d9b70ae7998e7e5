/*
 * Supplies MiniAudioPlayer with room state and callbacks, which it reads through
 * currentParams.updatedAllParams on every audio level, so breakout, paging, loudness and
 * active-sound decisions come from that snapshot.
 */
package com.zenterex.sdk.methods.utils.mini_audio_player

import com.zenterex.sdk.consumers.AudioDecibels
import com.zenterex.sdk.consumers.ReUpdateInterOptions
import com.zenterex.sdk.consumers.ReUpdateInterParameters
import com.zenterex.sdk.consumers.UpdateParticipantAudioDecibelsOptions
import com.zenterex.sdk.model.BreakoutParticipant
import com.zenterex.sdk.model.Stream

/**
 * Parameter interface for mini audio player.
 */
interface MiniAudioPlayerParameters : ReUpdateInterParameters {
    // State properties
    val breakOutRoomStarted: Boolean
    val breakOutRoomEnded: Boolean
    /**
     * While a breakout runs, only participants whose name appears here can count as speaking.
     */
    val limitedBreakRoom: List<BreakoutParticipant>
    val autoWave: Boolean
    val meetingDisplayType: String
    val dispActiveNames: List<String>
    val paginatedStreams: List<List<Stream>>
    /**
     * Indexes paginatedStreams; an out-of-range page counts as not shown rather than throwing.
     */
    val currentUserPage: Int
    val audioDecibels: List<AudioDecibels>

    // Callbacks
    val reUpdateInter: suspend (ReUpdateInterOptions) -> Unit
    val updateParticipantAudioDecibels: (UpdateParticipantAudioDecibelsOptions) -> Unit
    val updateAudioDecibels: (List<AudioDecibels>) -> Unit
    val updateActiveSounds: (List<String>) -> Unit

    val updatedAllParams: MiniAudioPlayerParameters
    val currentParams: MiniAudioPlayerParameters get() = this
}
