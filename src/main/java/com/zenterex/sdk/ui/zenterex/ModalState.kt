/*
 * Holds every dialog's visibility flag, each mirrored from the same-named field on the shared
 * parameters. Most setters go through change, while the loading flag has its own setter that skips
 * repeats, also writes to the parameters' own update method, and then notifies. closeAll hides 18
 * dialogs in one pass but leaves the loading flag untouched, and isSettingsModalVisible has no
 * single setter here, so closeAll is its only writer in this class.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters

class ModalState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    var isMenuModalVisible by mirror(ZenterexParameters::isMenuModalVisible)
    var isRecordingModalVisible by mirror(ZenterexParameters::isRecordingModalVisible)
    var isSettingsModalVisible by mirror(ZenterexParameters::isSettingsModalVisible)
    var isRequestsModalVisible by mirror(ZenterexParameters::isRequestsModalVisible)
    var isWaitingModalVisible by mirror(ZenterexParameters::isWaitingModalVisible)
    var isCoHostModalVisible by mirror(ZenterexParameters::isCoHostModalVisible)
    var isMediaSettingsModalVisible by mirror(ZenterexParameters::isMediaSettingsModalVisible)
    var isDisplaySettingsModalVisible by mirror(ZenterexParameters::isDisplaySettingsModalVisible)
    var isParticipantsModalVisible by mirror(ZenterexParameters::isParticipantsModalVisible)
    var isMessagesModalVisible by mirror(ZenterexParameters::isMessagesModalVisible)
    var isConfirmExitModalVisible by mirror(ZenterexParameters::isConfirmExitModalVisible)
    var isConfirmHereModalVisible by mirror(ZenterexParameters::isConfirmHereModalVisible)
    var isShareEventModalVisible by mirror(ZenterexParameters::isShareEventModalVisible)
    var isPollModalVisible by mirror(ZenterexParameters::isPollModalVisible)
    var isBreakoutRoomsModalVisible by mirror(ZenterexParameters::isBreakoutRoomsModalVisible)
    var isBackgroundModalVisible by mirror(ZenterexParameters::isBackgroundModalVisible)
    var isConfigureWhiteboardModalVisible by mirror(ZenterexParameters::isConfigureWhiteboardModalVisible)
    var isWhiteboardModalVisible by mirror(ZenterexParameters::isWhiteboardModalVisible)
    var isLoadingModalVisible by mirror(ZenterexParameters::isLoadingModalVisible)

    fun updateIsMenuModalVisible(value: Boolean) = change(::isMenuModalVisible, value)
    fun updateIsRecordingModalVisible(value: Boolean) = change(::isRecordingModalVisible, value)
    fun updateIsRequestsModalVisible(value: Boolean) = change(::isRequestsModalVisible, value)
    fun updateIsWaitingModalVisible(value: Boolean) = change(::isWaitingModalVisible, value)
    fun updateIsCoHostModalVisible(value: Boolean) = change(::isCoHostModalVisible, value)
    fun updateIsMediaSettingsModalVisible(value: Boolean) = change(::isMediaSettingsModalVisible, value)
    fun updateIsDisplaySettingsModalVisible(value: Boolean) = change(::isDisplaySettingsModalVisible, value)
    fun updateIsParticipantsModalVisible(value: Boolean) = change(::isParticipantsModalVisible, value)
    fun updateIsMessagesModalVisible(value: Boolean) = change(::isMessagesModalVisible, value)
    fun updateIsConfirmExitModalVisible(value: Boolean) = change(::isConfirmExitModalVisible, value)
    fun updateIsConfirmHereModalVisible(value: Boolean) = change(::isConfirmHereModalVisible, value)
    fun updateIsShareEventModalVisible(value: Boolean) = change(::isShareEventModalVisible, value)
    fun updateIsPollModalVisible(value: Boolean) = change(::isPollModalVisible, value)
    fun updateIsBreakoutRoomsModalVisible(value: Boolean) = change(::isBreakoutRoomsModalVisible, value)
    fun updateIsBackgroundModalVisible(value: Boolean) = change(::isBackgroundModalVisible, value)
    fun updateIsConfigureWhiteboardModalVisible(value: Boolean) = change(::isConfigureWhiteboardModalVisible, value)
    fun updateIsWhiteboardModalVisible(value: Boolean) = change(::isWhiteboardModalVisible, value)

    /**
     * A repeat of the current value returns early, so no parameter write and no notifier call
     * happen.
     */
    fun updateIsLoadingModalVisible(value: Boolean) {
        if (isLoadingModalVisible == value) return
        isLoadingModalVisible = value
        // Besides the mirrored assignment, the value is also passed to the parameters' update
        // method before listeners are told.
        parameters.updateIsLoadingModalVisible(value)
        notifier()
    }

    /**
     * A read-only alias of isLoadingModalVisible.
     */
    val isLoadingVisible: Boolean get() = isLoadingModalVisible

    /**
     * Forwarding aliases with other names, kept for callers that use them.
     */
    fun updateIsCoHostVisible(value: Boolean) = updateIsCoHostModalVisible(value)
    fun setMenuVisibility(value: Boolean) = updateIsMenuModalVisible(value)
    /**
     * Clears the 18 listed flags through change one at a time; isLoadingModalVisible is not in the
     * list, so a loading overlay stays up.
     */
    fun closeAll() = listOf(
        ::isMenuModalVisible, ::isRecordingModalVisible, ::isSettingsModalVisible, ::isRequestsModalVisible,
        ::isWaitingModalVisible, ::isCoHostModalVisible, ::isMediaSettingsModalVisible,
        ::isDisplaySettingsModalVisible, ::isParticipantsModalVisible, ::isMessagesModalVisible,
        ::isConfirmExitModalVisible, ::isConfirmHereModalVisible, ::isShareEventModalVisible, ::isPollModalVisible,
        ::isBreakoutRoomsModalVisible, ::isBackgroundModalVisible, ::isConfigureWhiteboardModalVisible,
        ::isWhiteboardModalVisible,
    ).forEach { change(it, false) }
}
