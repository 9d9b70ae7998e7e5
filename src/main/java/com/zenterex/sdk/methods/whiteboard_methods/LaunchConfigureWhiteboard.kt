package com.zenterex.sdk.methods.whiteboard_methods

/**
 * Toggle configure whiteboard modal visibility.
 *
 * @param options Launch configuration options.
 */
fun launchConfigureWhiteboard(options: LaunchConfigureWhiteboardOptions) {
    // Flips the current flag rather than setting it, so calling this twice returns the modal to
    // its original state.
    options.updateIsConfigureWhiteboardModalVisible(!options.isConfigureWhiteboardModalVisible)
}
