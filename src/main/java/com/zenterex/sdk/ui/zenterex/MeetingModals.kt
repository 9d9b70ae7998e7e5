/*
 * Composes every meeting dialog from the flags in the modal state and builds the props for the
 * exit confirmation. Most dialogs are composed only while their own visibility flag is true. The
 * background, whiteboard and exit dialogs are composed on every pass without a flag check here;
 * the exit dialog gets its visibility passed in through its options. ConfirmExitModalPropsFor
 * picks host or guest wording and actions, and createConfirmExitModalOptions copies those props
 * into the options object the exit component renders.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.Composable
import com.zenterex.sdk.ui.components.exit.ConfirmExitModal
import com.zenterex.sdk.ui.components.exit.ConfirmExitModalOptions
import com.zenterex.sdk.ui.components.exit.renderCompose

/**
 * Children are emitted in the order written, so a maintainer reordering these lines changes the
 * order in which the dialogs are composed.
 */
@Composable
internal fun MeetingModals(state: ZenterexGenericState) {
    val modals = state.modals
    if (modals.isMenuModalVisible) MenuModal(state)
    if (modals.isMessagesModalVisible) MessagesModal(state)
    if (modals.isParticipantsModalVisible) ParticipantsModal(state)
    if (modals.isRequestsModalVisible) RequestsModal(createRequestsModalProps(state))
    if (modals.isWaitingModalVisible) WaitingRoomModal(state)
    if (modals.isPollModalVisible) PollModal(state)
    if (modals.isRecordingModalVisible) RecordingModal(state)
    if (modals.isCoHostModalVisible) CoHostModal(state)
    if (modals.isDisplaySettingsModalVisible) DisplaySettingsModal(state)
    if (modals.isMediaSettingsModalVisible) MediaSettingsModal(state)
    if (modals.isBreakoutRoomsModalVisible) BreakoutRoomsModal(state)
    if (modals.isShareEventModalVisible) ShareEventModal(state)
    BackgroundModalWrapper(state)
    ConfigureWhiteboardModal(state)
    WhiteboardModal(state)
    // Props are rebuilt on every recomposition, so a change to islevel, member or room name shows
    // up the next time this runs.
    ConfirmExitModal(createConfirmExitModalOptions(ConfirmExitModalPropsFor(state))).renderCompose()
    if (modals.isConfirmHereModalVisible) ConfirmHereModal(state)
}

/**
 * A level of "2" counts as host: the host sees the end-event message, the "End Event" label and a
 * leave action, while anyone else sees the plain exit text and gets a null onLeave.
 */
@Suppress("FunctionName")
internal fun ConfirmExitModalPropsFor(state: ZenterexGenericState): ConfirmExitModalProps {
    val isHost = state.room.islevel == "2"
    return ConfirmExitModalProps(
        state = state,
        isVisible = state.modals.isConfirmExitModalVisible,
        memberName = state.room.member,
        roomName = state.room.roomName,
        isHost = isHost,
        message = if (isHost) "This will end the event for all. Confirm exit." else "Are you sure you want to exit?",
        confirmLabel = if (isHost) "End Event" else "Exit",
        onLeave = if (isHost) ConfirmExitLeaveHostAction(state) else null,
        onConfirm = ConfirmExitAction(state),
        onDismiss = CloseConfirmExitAction(state),
    )
}

/**
 * A straight field-by-field copy, except that the props' onDismiss becomes the options' onClose.
 */
internal fun createConfirmExitModalOptions(props: ConfirmExitModalProps): ConfirmExitModalOptions =
    ConfirmExitModalOptions(
        isVisible = props.isVisible,
        message = props.message,
        confirmLabel = props.confirmLabel,
        leaveLabel = props.leaveLabel,
        onConfirm = props.onConfirm,
        onClose = props.onDismiss,
        onLeave = props.onLeave,
    )
