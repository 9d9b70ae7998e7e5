/*
 * Thrown by permissionDataFrom when consent is refused or its result lacks parts.
 */
package com.zenterex.sdk.webrtc

class ScreenCapturePermissionDeniedException(message: String) : Exception(message)
