package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.methods.ZenterexParameters

class ModalState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    var isMenuModalVisible by mutableStateOf(parameters.isMenuModalVisible)
        private set
    var isRecordingModalVisible by mutableStateOf(parameters.isRecordingModalVisible)
        private set
    var isSettingsModalVisible by mutableStateOf(parameters.isSettingsModalVisible)
        private set
    var isRequestsModalVisible by mutableStateOf(parameters.isRequestsModalVisible)
        private set
    var isWaitingModalVisible by mutableStateOf(parameters.isWaitingModalVisible)
        private set
    var isCoHostModalVisible by mutableStateOf(parameters.isCoHostModalVisible)
        private set
    var isMediaSettingsModalVisible by mutableStateOf(parameters.isMediaSettingsModalVisible)
        private set
    var isDisplaySettingsModalVisible by mutableStateOf(parameters.isDisplaySettingsModalVisible)
        private set
    var isParticipantsModalVisible by mutableStateOf(parameters.isParticipantsModalVisible)
        private set
    var isMessagesModalVisible by mutableStateOf(parameters.isMessagesModalVisible)
        private set
    var isConfirmExitModalVisible by mutableStateOf(parameters.isConfirmExitModalVisible)
        private set
    var isConfirmHereModalVisible by mutableStateOf(parameters.isConfirmHereModalVisible)
        private set
    var isShareEventModalVisible by mutableStateOf(parameters.isShareEventModalVisible)
        private set
    var isPollModalVisible by mutableStateOf(parameters.isPollModalVisible)
        private set
    var isBreakoutRoomsModalVisible by mutableStateOf(parameters.isBreakoutRoomsModalVisible)
        private set
    var isBackgroundModalVisible by mutableStateOf(parameters.isBackgroundModalVisible)
        private set
    var isConfigureWhiteboardModalVisible by mutableStateOf(parameters.isConfigureWhiteboardModalVisible)
        private set
    var isWhiteboardModalVisible by mutableStateOf(parameters.isWhiteboardModalVisible)
        private set
    var isLoadingModalVisible by mutableStateOf(parameters.isLoadingModalVisible)
        private set

    fun updateIsMenuModalVisible(value: Boolean) {
        if (isMenuModalVisible == value) return
        isMenuModalVisible = value
        parameters.isMenuModalVisible = value
        notifier()
    }

    fun updateIsRecordingModalVisible(value: Boolean) {
        if (isRecordingModalVisible == value) return
        isRecordingModalVisible = value
        parameters.isRecordingModalVisible = value
        notifier()
    }

    fun updateIsSettingsModalVisible(value: Boolean) {
        if (isSettingsModalVisible == value) return
        isSettingsModalVisible = value
        parameters.isSettingsModalVisible = value
        notifier()
    }

    fun updateIsRequestsModalVisible(value: Boolean) {
        if (isRequestsModalVisible == value) return
        isRequestsModalVisible = value
        parameters.isRequestsModalVisible = value
        notifier()
    }

    fun updateIsWaitingModalVisible(value: Boolean) {
        if (isWaitingModalVisible == value) return
        isWaitingModalVisible = value
        parameters.isWaitingModalVisible = value
        notifier()
    }

    fun updateIsCoHostModalVisible(value: Boolean) {
        if (isCoHostModalVisible == value) return
        isCoHostModalVisible = value
        parameters.isCoHostModalVisible = value
        notifier()
    }

    fun updateIsMediaSettingsModalVisible(value: Boolean) {
        if (isMediaSettingsModalVisible == value) return
        isMediaSettingsModalVisible = value
        parameters.isMediaSettingsModalVisible = value
        notifier()
    }

    fun updateIsDisplaySettingsModalVisible(value: Boolean) {
        if (isDisplaySettingsModalVisible == value) return
        isDisplaySettingsModalVisible = value
        parameters.isDisplaySettingsModalVisible = value
        notifier()
    }

    fun updateIsParticipantsModalVisible(value: Boolean) {
        if (isParticipantsModalVisible == value) return
        isParticipantsModalVisible = value
        parameters.isParticipantsModalVisible = value
        notifier()
    }

    fun updateIsMessagesModalVisible(value: Boolean) {
        if (isMessagesModalVisible == value) return
        isMessagesModalVisible = value
        parameters.isMessagesModalVisible = value
        notifier()
    }

    fun updateIsConfirmExitModalVisible(value: Boolean) {
        if (isConfirmExitModalVisible == value) return
        isConfirmExitModalVisible = value
        parameters.isConfirmExitModalVisible = value
        notifier()
    }

    fun updateIsConfirmHereModalVisible(value: Boolean) {
        if (isConfirmHereModalVisible == value) return
        isConfirmHereModalVisible = value
        parameters.isConfirmHereModalVisible = value
        notifier()
    }

    fun updateIsShareEventModalVisible(value: Boolean) {
        if (isShareEventModalVisible == value) return
        isShareEventModalVisible = value
        parameters.isShareEventModalVisible = value
        notifier()
    }

    fun updateIsPollModalVisible(value: Boolean) {
        if (isPollModalVisible == value) return
        isPollModalVisible = value
        parameters.isPollModalVisible = value
        notifier()
    }

    fun updateIsBreakoutRoomsModalVisible(value: Boolean) {
        if (isBreakoutRoomsModalVisible == value) return
        isBreakoutRoomsModalVisible = value
        parameters.isBreakoutRoomsModalVisible = value
        notifier()
    }

    fun updateIsBackgroundModalVisible(value: Boolean) {
        if (isBackgroundModalVisible == value) return
        isBackgroundModalVisible = value
        parameters.isBackgroundModalVisible = value
        notifier()
    }

    fun updateIsConfigureWhiteboardModalVisible(value: Boolean) {
        if (isConfigureWhiteboardModalVisible == value) return
        isConfigureWhiteboardModalVisible = value
        parameters.isConfigureWhiteboardModalVisible = value
        notifier()
    }

    fun updateIsWhiteboardModalVisible(value: Boolean) {
        if (isWhiteboardModalVisible == value) return
        isWhiteboardModalVisible = value
        parameters.isWhiteboardModalVisible = value
        notifier()
    }

    fun updateIsLoadingModalVisible(value: Boolean) {
        if (isLoadingModalVisible == value) return
        isLoadingModalVisible = value
        parameters.updateIsLoadingModalVisible(value)
        notifier()
    }

    val isLoadingVisible: Boolean get() = isLoadingModalVisible

    fun updateIsCoHostVisible(value: Boolean) = updateIsCoHostModalVisible(value)

    fun setMenuVisibility(value: Boolean) = updateIsMenuModalVisible(value)

    fun closeAll() {
        updateIsMenuModalVisible(false)
        updateIsRecordingModalVisible(false)
        updateIsSettingsModalVisible(false)
        updateIsRequestsModalVisible(false)
        updateIsWaitingModalVisible(false)
        updateIsCoHostModalVisible(false)
        updateIsMediaSettingsModalVisible(false)
        updateIsDisplaySettingsModalVisible(false)
        updateIsParticipantsModalVisible(false)
        updateIsMessagesModalVisible(false)
        updateIsConfirmExitModalVisible(false)
        updateIsConfirmHereModalVisible(false)
        updateIsShareEventModalVisible(false)
        updateIsPollModalVisible(false)
        updateIsBreakoutRoomsModalVisible(false)
        updateIsBackgroundModalVisible(false)
        updateIsConfigureWhiteboardModalVisible(false)
        updateIsWhiteboardModalVisible(false)
    }

    fun refresh() {
        isMenuModalVisible = parameters.isMenuModalVisible
        isRecordingModalVisible = parameters.isRecordingModalVisible
        isSettingsModalVisible = parameters.isSettingsModalVisible
        isRequestsModalVisible = parameters.isRequestsModalVisible
        isWaitingModalVisible = parameters.isWaitingModalVisible
        isCoHostModalVisible = parameters.isCoHostModalVisible
        isMediaSettingsModalVisible = parameters.isMediaSettingsModalVisible
        isDisplaySettingsModalVisible = parameters.isDisplaySettingsModalVisible
        isParticipantsModalVisible = parameters.isParticipantsModalVisible
        isMessagesModalVisible = parameters.isMessagesModalVisible
        isConfirmExitModalVisible = parameters.isConfirmExitModalVisible
        isConfirmHereModalVisible = parameters.isConfirmHereModalVisible
        isShareEventModalVisible = parameters.isShareEventModalVisible
        isPollModalVisible = parameters.isPollModalVisible
        isBreakoutRoomsModalVisible = parameters.isBreakoutRoomsModalVisible
        isBackgroundModalVisible = parameters.isBackgroundModalVisible
        isConfigureWhiteboardModalVisible = parameters.isConfigureWhiteboardModalVisible
        isWhiteboardModalVisible = parameters.isWhiteboardModalVisible
        isLoadingModalVisible = parameters.isLoadingModalVisible
    }
}
