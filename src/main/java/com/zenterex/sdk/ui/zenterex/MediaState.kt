/*
 * Mirrors a set of ZenterexParameters fields as Compose snapshot state, so composables that read
 * them recompose when they change. Each backing field is seeded once from the parameters at
 * construction, and later changes to the parameters stay invisible until refresh copies them in
 * again. The sync methods change only the local mirror, while the update methods also write the
 * value back into the parameters. Both kinds call the notifier only after the values are stored,
 * and the plain property setters do neither.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.MeetingRoomParams
import com.zenterex.sdk.model.VidCons
import com.zenterex.sdk.webrtc.RtpCapabilities

/**
 * Compose-aware mirror of selected ZenterexParameters fields.
 * Keeps hook-friendly state updates in sync with the mutable parameter holder.
 */
internal class MediaState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    /**
     * Each backing field is a mutableStateOf delegate, so a read during composition registers a
     * dependency and a write invalidates those readers. With the default structural equality
     * policy, writing an equal value does not invalidate them. The consumeSockets mirror is seeded
     * from parameters.consumeSocketsState.
     */
    private var consumeSocketsState by mutableStateOf(parameters.consumeSocketsState)
    private var rtpCapabilitiesState by mutableStateOf(parameters.rtpCapabilities)
    private var meetingRoomParamsState by mutableStateOf(parameters.meetingRoomParams)
    private var itemPageLimitState by mutableStateOf(parameters.itemPageLimit)
    private var audioOnlyRoomState by mutableStateOf(parameters.audioOnlyRoom)
    private var addForBasicState by mutableStateOf(parameters.addForBasic)
    private var screenPageLimitState by mutableStateOf(parameters.screenPageLimit)
    private var shareScreenStartedState by mutableStateOf(parameters.shareScreenStarted)
    private var sharedState by mutableStateOf(parameters.shared)
    private var targetOrientationState by mutableStateOf(parameters.targetOrientation)
    private var targetResolutionState by mutableStateOf(parameters.targetResolution)
    private var targetResolutionHostState by mutableStateOf(parameters.targetResolutionHost)
    private var vidConsState by mutableStateOf(parameters.vidCons)
    private var frameRateState by mutableStateOf(parameters.frameRate)

    private var videoAlreadyOnState by mutableStateOf(parameters.videoAlreadyOn)
    private var audioAlreadyOnState by mutableStateOf(parameters.audioAlreadyOn)
    private var screenAlreadyOnState by mutableStateOf(parameters.screenAlreadyOn)
    private var audioSettingState by mutableStateOf(parameters.audioSetting)
    private var videoSettingState by mutableStateOf(parameters.videoSetting)
    private var screenshareSettingState by mutableStateOf(parameters.screenshareSetting)
    private var chatSettingState by mutableStateOf(parameters.chatSetting)
    private var screenRequestStateState by mutableStateOf(parameters.screenRequestState)
    /**
     * This flag has no counterpart in the parameters: it always starts false, and refresh never
     * resets it, so only its own setter changes it.
     */
    private var isScreenShareLoadingState by mutableStateOf(false)

    /**
     * Like every public property below, the setter only replaces the snapshot state; it neither
     * writes to parameters nor calls the notifier.
     */
    var consumeSockets: List<Map<String, Any?>>
        get() = consumeSocketsState
        set(value) {
            consumeSocketsState = value
        }

    var rtpCapabilities: com.zenterex.sdk.webrtc.RtpCapabilities?
        get() = rtpCapabilitiesState
        set(value) {
            rtpCapabilitiesState = value
        }

    var meetingRoomParams: MeetingRoomParams?
        get() = meetingRoomParamsState
        set(value) {
            meetingRoomParamsState = value
        }

    var itemPageLimit: Int
        get() = itemPageLimitState
        set(value) {
            itemPageLimitState = value
        }

    var audioOnlyRoom: Boolean
        get() = audioOnlyRoomState
        set(value) {
            audioOnlyRoomState = value
        }

    var addForBasic: Boolean
        get() = addForBasicState
        set(value) {
            addForBasicState = value
        }

    var screenPageLimit: Int
        get() = screenPageLimitState
        set(value) {
            screenPageLimitState = value
        }

    var shareScreenStarted: Boolean
        get() = shareScreenStartedState
        set(value) {
            shareScreenStartedState = value
        }

    var shared: Boolean
        get() = sharedState
        set(value) {
            sharedState = value
        }

    var targetOrientation: String
        get() = targetOrientationState
        set(value) {
            targetOrientationState = value
        }

    var targetResolution: String
        get() = targetResolutionState
        set(value) {
            targetResolutionState = value
        }

    var targetResolutionHost: String
        get() = targetResolutionHostState
        set(value) {
            targetResolutionHostState = value
        }

    var vidCons: VidCons
        get() = vidConsState
        set(value) {
            vidConsState = value
        }

    var frameRate: Int
        get() = frameRateState
        set(value) {
            frameRateState = value
        }

    var videoAlreadyOn: Boolean
        get() = videoAlreadyOnState
        set(value) {
            videoAlreadyOnState = value
        }

    var audioAlreadyOn: Boolean
        get() = audioAlreadyOnState
        set(value) {
            audioAlreadyOnState = value
        }

    var screenAlreadyOn: Boolean
        get() = screenAlreadyOnState
        set(value) {
            screenAlreadyOnState = value
        }

    var audioSetting: String
        get() = audioSettingState
        set(value) {
            audioSettingState = value
        }

    var videoSetting: String
        get() = videoSettingState
        set(value) {
            videoSettingState = value
        }

    var screenshareSetting: String
        get() = screenshareSettingState
        set(value) {
            screenshareSettingState = value
        }

    var chatSetting: String
        get() = chatSettingState
        set(value) {
            chatSettingState = value
        }

    var screenRequestState: String
        get() = screenRequestStateState
        set(value) {
            screenRequestStateState = value
        }

    var isScreenShareLoading: Boolean
        get() = isScreenShareLoadingState
        set(value) {
            isScreenShareLoadingState = value
        }

    /**
     * Pulls every mirrored field except isScreenShareLoading back from the parameters through the
     * plain setters, so it never calls the notifier. Fields whose value is unchanged trigger no
     * recomposition. It also overwrites any value set through a sync method that the parameters do
     * not hold. For example, after syncShared(true), a refresh reads parameters.shared and resets
     * shared to false if that field is still false.
     */
    fun refresh() {
        consumeSockets = parameters.consumeSocketsState
        rtpCapabilities = parameters.rtpCapabilities
        meetingRoomParams = parameters.meetingRoomParams
        itemPageLimit = parameters.itemPageLimit
        audioOnlyRoom = parameters.audioOnlyRoom
        addForBasic = parameters.addForBasic
        screenPageLimit = parameters.screenPageLimit
        shareScreenStarted = parameters.shareScreenStarted
        shared = parameters.shared
        targetOrientation = parameters.targetOrientation
        targetResolution = parameters.targetResolution
        targetResolutionHost = parameters.targetResolutionHost
        vidCons = parameters.vidCons
        frameRate = parameters.frameRate
        videoAlreadyOn = parameters.videoAlreadyOn
        audioAlreadyOn = parameters.audioAlreadyOn
        screenAlreadyOn = parameters.screenAlreadyOn
        audioSetting = parameters.audioSetting
        videoSetting = parameters.videoSetting
        screenshareSetting = parameters.screenshareSetting
        chatSetting = parameters.chatSetting
        screenRequestState = parameters.screenRequestState
    }

    /**
     * Returns early when the mirror already holds the value, so the notifier runs only on a real
     * change. For example, with audioAlreadyOn true, syncAudioAlreadyOn(true) does nothing, while
     * syncAudioAlreadyOn(false) flips the state and calls the notifier once.
     */
    fun syncAudioAlreadyOn(value: Boolean) {
        if (audioAlreadyOn == value) return
        audioAlreadyOn = value
        notifier()
    }

    /**
     * Same guard as syncAudioAlreadyOn. Only the mirror changes, and parameters.videoAlreadyOn is
     * left as it was.
     */
    fun syncVideoAlreadyOn(value: Boolean) {
        if (videoAlreadyOn == value) return
        videoAlreadyOn = value
        notifier()
    }

    /**
     * Same guard as the other sync methods. It leaves parameters.screenAlreadyOn untouched, so a
     * later refresh restores whatever value the parameters hold.
     */
    fun syncScreenAlreadyOn(value: Boolean) {
        if (screenAlreadyOn == value) return
        screenAlreadyOn = value
        notifier()
    }

    /**
     * Updates only the mirrored shared flag and notifies when it actually flips.
     */
    fun syncShared(value: Boolean) {
        if (shared == value) return
        shared = value
        notifier()
    }

    /**
     * Updates only the mirrored shareScreenStarted flag and notifies when it actually flips.
     */
    fun syncShareScreenStarted(value: Boolean) {
        if (shareScreenStarted == value) return
        shareScreenStarted = value
        notifier()
    }

    /**
     * This method has no equality check, so each call rewrites both the mirror and
     * parameters.targetOrientation and calls the notifier, even when the orientation is unchanged.
     */
    fun updateTargetOrientation(value: String) {
        targetOrientation = value
        parameters.targetOrientation = value
        notifier()
    }

    /**
     * The guard compares against the local mirror rather than the parameters. If the parameters
     * were changed elsewhere to a different value and the mirror already equals the argument,
     * nothing is written back. The order is mirror, then parameters, then notifier, so the
     * callback sees both holders already updated.
     */
    fun updateAudioSetting(value: String) {
        if (audioSetting == value) return
        audioSetting = value
        parameters.audioSetting = value
        notifier()
    }

    /**
     * Same guarded mirror-then-parameters-then-notify sequence as updateAudioSetting, for
     * videoSetting.
     */
    fun updateVideoSetting(value: String) {
        if (videoSetting == value) return
        videoSetting = value
        parameters.videoSetting = value
        notifier()
    }

    /**
     * Same guarded sequence for screenshareSetting. A repeated value leaves both holders untouched
     * and does not notify.
     */
    fun updateScreenshareSetting(value: String) {
        if (screenshareSetting == value) return
        screenshareSetting = value
        parameters.screenshareSetting = value
        notifier()
    }

    /**
     * Same guarded sequence for chatSetting, keeping parameters.chatSetting equal to the mirror
     * after any call that changes it.
     */
    fun updateChatSetting(value: String) {
        if (chatSetting == value) return
        chatSetting = value
        parameters.chatSetting = value
        notifier()
    }
}
