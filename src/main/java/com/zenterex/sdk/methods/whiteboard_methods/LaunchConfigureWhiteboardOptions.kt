package com.zenterex.sdk.methods.whiteboard_methods

/**
 * Options for launching configure whiteboard modal.
 */
data class LaunchConfigureWhiteboardOptions(
    val updateIsConfigureWhiteboardModalVisible: (Boolean) -> Unit,
    val isConfigureWhiteboardModalVisible: Boolean
)
