package com.zenterex.sdk.methods.utils.mini_audio_player

import com.zenterex.sdk.consumers.ReUpdateInterOptions
import com.zenterex.sdk.consumers.UpdateParticipantAudioDecibelsOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Turns one participant's audio levels into the room's loudness bookkeeping and a waveform.
 *
 * Each level (0..1) is stored as the participant's average loudness (127.5 = silence, 255 = the
 * loudest), kept for the waveform, and decides whether the participant counts as speaking. A
 * speaker joins the room's active sounds; one not shown on the current page is moved into view
 * through reUpdateInter, and dropped again when they fall silent. In a running breakout room only
 * members of this device's room count.
 */
class MiniAudioPlayer(
    private val participantName: String,
    private val parameters: MiniAudioPlayerParameters,
    private val waveformBars: Int = 9,
) {
    private val levels = ArrayDeque<Float>()
    private var speaking = false
    private val mutableState = MutableStateFlow(
        MiniAudioPlayerState(
            showWaveModal = false,
            isMuted = false,
            autoWaveCheck = parameters.autoWave,
            consLow = true,
            activeSounds = parameters.activeSounds,
        ),
    )

    /** The latest flags, updated on every level and mute change. */
    val state: StateFlow<MiniAudioPlayerState> = mutableState.asStateFlow()

    /** Mutes or unmutes the participant's wave; a muted participant never counts as speaking. */
    fun setMuted(muted: Boolean) {
        mutableState.value = mutableState.value.copy(
            isMuted = muted,
            showWaveModal = if (muted) false else mutableState.value.showWaveModal,
        )
    }

    /** Records one audio level (0..1) and returns the updated flags. */
    suspend fun onAudioLevel(level: Double): MiniAudioPlayerState {
        val current = parameters.currentParams.updatedAllParams
        val clamped = level.coerceIn(0.0, 1.0)
        synchronized(levels) {
            levels.addLast(clamped.toFloat())
            while (levels.size > waveformBars) levels.removeFirst()
        }

        val averageLoudness = SILENT_LOUDNESS + clamped * SILENT_LOUDNESS
        current.updateParticipantAudioDecibels(
            UpdateParticipantAudioDecibelsOptions(
                name = participantName,
                averageLoudness = averageLoudness,
                audioDecibels = current.audioDecibels.toMutableList(),
                updateAudioDecibels = current.updateAudioDecibels,
            ),
        )

        val muted = mutableState.value.isMuted
        val breakoutRuns = current.breakOutRoomStarted && !current.breakOutRoomEnded
        val inMyRoom = !breakoutRuns || current.limitedBreakRoom.any { it.name == participantName }
        val nowSpeaking = !muted && inMyRoom && averageLoudness > SPEAKING_LOUDNESS
        val shownOnPage = current.dispActiveNames.contains(participantName) ||
            current.paginatedStreams.getOrNull(current.currentUserPage)?.any { it.name == participantName } == true

        val activeSounds = current.activeSounds.toMutableList()
        if (nowSpeaking && participantName !in activeSounds) {
            activeSounds.add(participantName)
            current.updateActiveSounds(activeSounds)
        } else if (!nowSpeaking && participantName in activeSounds) {
            activeSounds.remove(participantName)
            current.updateActiveSounds(activeSounds)
        }

        if (nowSpeaking && !shownOnPage && current.meetingDisplayType != "video") {
            current.reUpdateInter(
                ReUpdateInterOptions(name = participantName, add = true, averageLoudness = averageLoudness, parameters = current),
            )
        } else if (!nowSpeaking && speaking) {
            current.reUpdateInter(
                ReUpdateInterOptions(name = participantName, add = false, averageLoudness = averageLoudness, parameters = current),
            )
        }
        speaking = nowSpeaking

        val next = MiniAudioPlayerState(
            showWaveModal = nowSpeaking && current.autoWave,
            isMuted = muted,
            autoWaveCheck = current.autoWave,
            consLow = !nowSpeaking,
            activeSounds = activeSounds.toList(),
        )
        mutableState.value = next
        return next
    }

    /**
     * The waveform: [waveformBars] bar heights (0..1), oldest level first, padded with silence
     * until enough levels arrived. A muted participant shows a flat line.
     */
    fun waveform(): List<Float> {
        if (mutableState.value.isMuted) return List(waveformBars) { 0f }
        val recent = synchronized(levels) { levels.toList() }
        return List(waveformBars - recent.size) { 0f } + recent
    }

    private companion object {
        /** Average loudness of silence; the loudest level doubles it. */
        const val SILENT_LOUDNESS = 127.5
        /** Loudness above which a participant counts as speaking (a level above 0.1). */
        const val SPEAKING_LOUDNESS = SILENT_LOUDNESS * 1.1
    }
}
