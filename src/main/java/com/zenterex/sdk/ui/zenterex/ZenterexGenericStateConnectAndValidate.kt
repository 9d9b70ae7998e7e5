/*
 * Joins a room from the values typed for Connect. The public entry trims them, shows the loader
 * and launches the suspend flow in the state's scope. That flow resolves defaults, skips a
 * duplicate of an in-flight connect under connectGuardMutex, and writes the values into room
 * state. It then brings sockets up, joins either locally or with the cloud secret, and applies the
 * response. ongoingConnectJob and ongoingJoinSignature are shared across calls and cleared only by
 * the coroutine that set them; socket prefetching stays paused from socket setup until the flow
 * ends.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.producer_client.UpdateRoomParametersClientOptions
import com.zenterex.sdk.producer_client.updateRoomParametersClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext

/**
 * Connects to the room and validates the join response.
 *
 * A request whose join signature matches a still-active connect job is skipped.
 */
private suspend fun ZenterexGenericState.connectAndValidate(
    trimmedRoomName: String,
    trimmedMember: String,
    trimmedAdminPasscode: String,
    trimmedApiUserName: String,
    trimmedIslevel: String,
    resolvedApiToken: String,
    resolvedApiKey: String,
    credentialFingerprint: String,
    showLoadingModal: Boolean,
    onComplete: (Boolean) -> Unit,
) {
    // This coroutine's job is recorded as the guard's owner and compared again in finally.
    val currentJoinJob = coroutineContext[Job]
    var prefetchPaused = false
    try {
        // If the typed username is blank, resolveApiUserName() is used; if both are blank the flow
        // stops before the guard or room state is touched.
        val apiUserName = trimmedApiUserName.ifBlank { resolveApiUserName() }
        if (apiUserName.isBlank()) {
            showAlert("Please provide an API username.", "error")
            onComplete(false)
            return
        }

        val resolvedMember = trimmedMember.ifBlank { apiUserName }
        // The level comes from the typed value, else the room's current islevel, else "0"; typed
        // "" with room "" gives "0".
        val islevel = trimmedIslevel.ifBlank { room.islevel.ifBlank { "0" } }
        val requestedLink = effectiveLocalLink()
        // The signature includes the credential fingerprint, so the same room joined with a
        // different token is not treated as a duplicate.
        val joinSignature =
            buildJoinRequestSignature(
                roomName = trimmedRoomName,
                member = resolvedMember,
                islevel = islevel,
                adminPasscode = trimmedAdminPasscode,
                requestedLink = requestedLink,
                apiUserName = apiUserName,
                credentialFingerprint = credentialFingerprint,
            )

        var reuseConnectJob = false
        connectGuardMutex.withLock {
            val existingJob = ongoingConnectJob
            val existingSignature = ongoingJoinSignature
            // Only an active job with an equal signature counts as a duplicate; a finished job or
            // a different signature is overwritten, so the newer request takes ownership.
            if (existingJob?.isActive == true && joinSignature == existingSignature) {
                reuseConnectJob = true
            } else {
                ongoingConnectJob = currentJoinJob
                ongoingJoinSignature = joinSignature
            }
        }
        if (reuseConnectJob) {
            // Returns without calling onComplete; finally leaves the guard alone because this
            // coroutine never took ownership.
            return
        }

        // This choice picks both the socket and the join call; the cloud path needs a non-null
        // secret, which the check below enforces before the later non-null assertion.
        val useLocalJoin = shouldUseLocalJoin(requestedLink)
        val resolvedSecret = resolveCloudSecret(resolvedApiToken, resolvedApiKey)

        if (useLocalJoin || resolvedSecret != null) {
            room.updateRoomName(trimmedRoomName)
            room.updateMember(resolvedMember)
            room.updateAdminPasscode(trimmedAdminPasscode)
            room.updateIslevel(islevel)
            room.updateApiUserName(apiUserName)
            room.updateApiToken(resolvedApiToken)
            if (requestedLink.isNotBlank()) {
                room.updateLink(requestedLink)
            }
            delay(500)
        } else {
            showAlert(
                "ZenteRex credentials missing socket secret. Please re-create or re-join the room.",
                "danger",
            )
            onComplete(false)
            return
        }

        // Prefetching is paused while sockets are set up and the room is joined. The finally block
        // resumes it once paused, including on early returns and exceptions.
        suspendSocketPrefetching()
        // The flag is set only after suspendSocketPrefetching returns, so finally resumes only
        // what was actually paused.
        prefetchPaused = true

        val ready =
            ensureSocketsReady(
                requestedLink,
                apiUserName,
                resolvedApiToken,
                resolvedMember,
                resolvedApiKey,
                !showLoadingModal,
            )
        // A false result ends the flow with onComplete(false) and no alert of its own here.
        if (!ready) {
            onComplete(false)
            return
        }

        // A local join prefers localSocket and falls back to the main socket; a cloud join uses
        // only the main socket.
        val socket = if (useLocalJoin) connectivity.localSocket ?: connectivity.socket else connectivity.socket
        if (socket == null) {
            showAlert("Socket connection is not established.", "danger")
            onComplete(false)
            return
        }
        ensureSocketListeners(socket)

        val joinResponse =
            if (useLocalJoin) {
                val (response, joinRoom) = performLocalJoin(socket, trimmedRoomName, islevel, resolvedMember, trimmedAdminPasscode, apiUserName)
                // The flag is set before the returned room's metadata is applied.
                localJoinPerformed = true
                applyLocalJoinMetadata(joinRoom, requestedLink)
                response
            } else {
                joinRoom(socket, trimmedRoomName, islevel, resolvedMember, resolvedSecret!!, apiUserName)
            }

        // success must be exactly true; null counts as a failed join.
        if (joinResponse.success == true) {
            room.updateRoomData(joinResponse)
            connectivity.updateRoomResponse(joinResponse)

            updateRoomParametersClient(
                UpdateRoomParametersClientOptions(parameters = UpdateRoomParametersBridge()),
            )

            ensureDeviceClientForRoomCapabilities()

            updateValidated(true)
            scheduleExistingRemoteMediaBootstrap()

            // Monitoring runs in its own coroutine, so this function returns and finally releases
            // the guard without waiting for it.
            scope.launch {
                monitorRoomJoin(resolvedMember)
            }

            meeting.startTimer()
            showAlert("Connected to $trimmedRoomName", "success")
            // The loader is hidden if any of the four loading flags is set, not only when this
            // call opened it.
            if (showLoadingModal || _isLoading.value || modals.isLoadingVisible || parameters.isLoadingModalVisible) {
                hideLoader()
            }
            onComplete(true)
        } else {
            // A non-blank reason wins; otherwise the first true flag in the order banned,
            // suspended, noAdmin; a blank reason with banned and suspended both true gives the
            // removal message.
            val errorMessage =
                joinResponse.reason?.ifBlank { null }
                    ?: when {
                        joinResponse.banned == true -> "You have been removed from this event."
                        joinResponse.suspended == true -> "This event is currently suspended."
                        joinResponse.noAdmin == true -> "Host has not joined yet."
                        else -> "Unable to join the event."
                    }
            showAlert(errorMessage, "danger")
            onComplete(false)
        }
    } catch (error: Throwable) {
        // Any throw is shown with its message or a default and reported as false; finally still
        // runs the guard and prefetch cleanup.
        showAlert(error.message ?: "Failed to connect", "error")
        if (showLoadingModal || _isLoading.value || modals.isLoadingVisible || parameters.isLoadingModalVisible) {
            hideLoader()
        }
        onComplete(false)
    } finally {
        connectGuardMutex.withLock {
            // Cleared only while this coroutine still owns the guard, so a newer connect that
            // replaced it keeps its entry.
            if (ongoingConnectJob == currentJoinJob) {
                ongoingConnectJob = null
                ongoingJoinSignature = null
            }
        }
        if (prefetchPaused) resumeSocketPrefetching()
        // Runs on every exit, so paths that already hid the loader may call hideLoader again.
        if (showLoadingModal || _isLoading.value || modals.isLoadingVisible || parameters.isLoadingModalVisible) {
            hideLoader()
        }
    }
}

/**
 * The Connect button's entry: trims the typed values and runs the join in the state's scope with
 * the loading modal. Level and API user go to the private flow by name, since its order differs.
 */
fun ZenterexGenericState.connectAndValidate(
    roomName: String,
    member: String,
    adminPasscode: String,
    islevel: String,
    apiUserName: String,
    apiToken: String,
) {
    // With no credentials configured, the key is empty.
    val apiKey = options.credentials?.apiKey.orEmpty()
    val resolvedToken = apiToken.trim()
    // The loader is shown before launch, so it is visible while the coroutine starts.
    showLoader()
    scope.launch {
        // The fingerprint is the trimmed username plus the hashCode of the token, or of apiKey
        // when the token is blank: user "a", blank token, key "k" gives "a:" followed by
        // "k".hashCode(). onComplete hides the loader only on failure.
        connectAndValidate(
            trimmedRoomName = roomName.trim(),
            trimmedMember = member.trim(),
            trimmedAdminPasscode = adminPasscode.trim(),
            trimmedApiUserName = apiUserName.trim(),
            trimmedIslevel = islevel.trim(),
            resolvedApiToken = resolvedToken,
            resolvedApiKey = apiKey,
            credentialFingerprint = "${apiUserName.trim()}:${(resolvedToken.ifBlank { apiKey }).hashCode()}",
            showLoadingModal = true,
            onComplete = { success -> if (!success) hideLoader() },
        )
    }
}
