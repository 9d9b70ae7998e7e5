package com.zenterex.sdk.methods.display_settings_methods

import com.zenterex.sdk.consumers.OnScreenChangesOptions
import com.zenterex.sdk.consumers.OnScreenChangesParameters
import com.zenterex.sdk.model.ShowAlert

/**
 * Parameters for modifying display settings in Android.
 *
 * This interface includes the various state setters, getters, and configurations
 * required for managing video display types and layouts.
 */
interface ModifyDisplaySettingsParameters : OnScreenChangesParameters {
    // Getters from state management
    fun getShowAlert(): ShowAlert?
    fun getMeetingDisplayType(): String
    fun getAutoWave(): Boolean
    fun getForceFullDisplay(): Boolean
    fun getMeetingVideoOptimized(): Boolean
    fun getIslevel(): String
    /**
     * The four recording flags are separate booleans, so more than one may be true at once;
     * callers should not assume they are exclusive.
     */
    fun getRecordStarted(): Boolean
    fun getRecordResumed(): Boolean
    fun getRecordStopped(): Boolean
    fun getRecordPaused(): Boolean
    fun getRecordingDisplayType(): String
    fun getRecordingVideoOptimized(): Boolean
    /**
     * The prev getters and setters form a saved pair of force-full-display and meeting display
     * type, so both should be updated together to restore a consistent earlier state.
     */
    fun getPrevForceFullDisplay(): Boolean
    fun getPrevMeetingDisplayType(): String
    fun getBreakOutRoomStarted(): Boolean
    fun getBreakOutRoomEnded(): Boolean

    // Setters from state management
    val updateMeetingDisplayType: (String) -> Unit
    val updateAutoWave: (Boolean) -> Unit
    val updateForceFullDisplay: (Boolean) -> Unit
    val updateMeetingVideoOptimized: (Boolean) -> Unit
    val updatePrevForceFullDisplay: (Boolean) -> Unit
    val updatePrevMeetingDisplayType: (String) -> Unit
    val updateIsDisplaySettingsModalVisible: (Boolean) -> Unit
    val updateFirstAll: (Boolean) -> Unit
    val updateUpdateMainWindow: (Boolean) -> Unit

    // Methods
    val onScreenChanges: suspend (OnScreenChangesOptions) -> Unit
}
