/*
 * Starts screen sharing. It checks whether the user is already sharing, gets projection
 * permission, captures the display and hands the stream to streamSuccessScreen. Every failure
 * shows an alert and is returned as a failed Result; cancellation is rethrown.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.ScreenCaptureHelper
import com.zenterex.sdk.webrtc.ScreenCapturePermissionDeniedException
import kotlinx.coroutines.CancellationException

suspend fun startShareScreen(options: StartShareScreenOptions): Result<Unit> {
    val parameters = options.parameters.getUpdatedAllParams()
    val showAlert = parameters.getShowAlert()
    return try {
        // Already sharing counts as success, with an info alert.
        if (parameters.getShared()) {
            showAlert?.invoke("You are already sharing your screen.", "info", 3000)
            return Result.success(Unit)
        }
        val device = parameters.getDevice()
            ?: throw IllegalStateException("The media device is not ready")
        // Projection data from the options is used before asking for permission.
        val permissionResult = options.mediaProjectionData
            ?: parameters.requestScreenCapturePermission?.invoke()
        val permission = ScreenCaptureHelper.permissionDataFrom(permissionResult)

        // Without target sizes, capture defaults to 1280x720.
        val stream = device.getDisplayMedia(
            permission = permission,
            width = options.targetWidth ?: 1280,
            height = options.targetHeight ?: 720,
        )
        // Parameters that don't implement StreamSuccessScreenParameters are passed as null.
        val result = parameters.streamSuccessScreen(
            StreamSuccessScreenOptions(
                stream = stream,
                parameters = parameters as? StreamSuccessScreenParameters,
            ),
        )
        result.onFailure { error ->
            showAlert?.invoke("Could not share the screen: ${error.message}", "danger", 3000)
        }
        result
    } catch (e: CancellationException) {
        throw e
    } catch (e: ScreenCapturePermissionDeniedException) {
        showAlert?.invoke("Screen capture permission was denied.", "danger", 3000)
        Result.failure(e)
    } catch (e: Exception) {
        Logger.e("StartShareScreen", "Error starting screen share: ${e.message}")
        showAlert?.invoke("Could not share the screen: ${e.message}", "danger", 3000)
        Result.failure(e)
    }
}
