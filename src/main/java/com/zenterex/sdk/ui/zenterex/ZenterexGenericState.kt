/*
 * Holds the UI-side state of a session around one ZenterexParameters store. Sub-states such as
 * room, media and modals each keep Compose copies of store fields and write changes through to the
 * store. Whenever they or the store callbacks report a change, notifyParametersChanged re-reads
 * every sub-state, bumps revision and passes the store to the caller. The flows, jobs and flags
 * here are shared with the extension functions that connect, join and leave, which read and reset
 * them.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.CoHostResponsibility
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.PermissionConfig
import com.zenterex.sdk.model.Request
import com.zenterex.sdk.producer_client.UpdateRoomParametersClientParameters
import com.zenterex.sdk.socket.ResponseJoinRoom
import com.zenterex.sdk.socket.ResponseLocalConnectionData
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.ui.components.cohost.CoHostResponsibility as UiCoHostResponsibility
import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.util.toBooleanLoose as utilToBooleanLoose
import com.zenterex.sdk.util.toStringAnyMap as utilToStringAnyMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class ZenterexGenericState(val options: ZenterexGenericOptions, val scope: CoroutineScope) {
    /**
     * Uses the store from the options when one is given, otherwise starts from a new one.
     */
    val parameters: ZenterexParameters = options.sourceParameters ?: ZenterexParameters()

    // Re-entrant calls from the notifying thread are dropped; calls from another thread refresh once more.
    private val notifyLock = Any()
    /**
     * Set while a thread runs the refresh loop; null means no refresh is running.
     */
    private var notifyingThread: Thread? = null
    /**
     * Raised by another thread during a refresh to force one more pass.
     */
    private var notifyAgain = false

    /**
     * Incremented on each refresh pass that completes, so composables that read it recompose even
     * when no mirrored value changed.
     */
    var revision by mutableStateOf(0)
        private set

    /**
     * Each sub-state reads the same store and reports its writes through notifyParametersChanged;
     * alert gets no notifier, and sidebar gets no store.
     */
    val room = RoomState(parameters, ::notifyParametersChanged)
    internal val media = MediaState(parameters, ::notifyParametersChanged)
    val alert = AlertState(parameters)
    val waitingRoom = WaitingRoomState(parameters, ::notifyParametersChanged)
    val modals = ModalState(parameters, ::notifyParametersChanged)
    val display = DisplayState(parameters, ::notifyParametersChanged)
    val streams = StreamsState(parameters, ::notifyParametersChanged)
    val recording = RecordingState(parameters, ::notifyParametersChanged)
    val requests = RequestsState(parameters, ::notifyParametersChanged)
    val messaging = MessagingState(parameters, ::notifyParametersChanged)
    val polls = PollsState(parameters, ::notifyParametersChanged)
    val breakout = BreakoutState(parameters, ::notifyParametersChanged)
    val whiteboard = WhiteboardState(parameters, ::notifyParametersChanged)
    val connectivity = ConnectivityState(parameters, ::notifyParametersChanged)
    val meeting = MeetingState(parameters, ::notifyParametersChanged)
    val sidebar = UnifiedModalState()

    /**
     * Compose copy of the store's validated flag. It changes only through refreshMirrors and
     * updateValidated, and it decides whether ZenterexGeneric shows pre-join or room content.
     */
    var validated by mutableStateOf(parameters.validated)
        private set

    /**
     * Set by showLoader and hideLoader together with the loading modal flag.
     */
    val _isLoading = MutableStateFlow(false)

    /**
     * These public mutable flows are written by extension functions such as closeAndReset; the
     * getters below expose read-only views of them.
     */
    val _panelists = MutableStateFlow<List<Participant>>(emptyList())
    val _panelistsFocused = MutableStateFlow(false)
    val _muteOthersMic = MutableStateFlow(false)
    val _muteOthersCamera = MutableStateFlow(false)
    val _permissionConfig = MutableStateFlow(PermissionConfig())
    val _orientation = MutableStateFlow("portrait")
    val panelists: StateFlow<List<Participant>> get() = _panelists
    val panelistsFocused: StateFlow<Boolean> get() = _panelistsFocused
    val muteOthersMic: StateFlow<Boolean> get() = _muteOthersMic
    val muteOthersCamera: StateFlow<Boolean> get() = _muteOthersCamera
    val permissionConfig: StateFlow<PermissionConfig> get() = _permissionConfig
    val orientation: StateFlow<String> get() = _orientation

    var registeredSocket: SocketManager? = null

    var localConnectionData: ResponseLocalConnectionData? = null

    /**
     * Credentials captured at one moment, passed to the credential handler and to
     * launchPrefetchIfEligible.
     */
    data class CredentialSnapshot(val apiUserName: String, val apiKey: String)

    var autoJoinJob: Job? = null
    /**
     * Set on the first auto-join try so that it runs once; attemptAutoJoin clears it again when no
     * join source is configured.
     */
    internal var autoJoinAttempted = false
    var latestCredentialSnapshot: CredentialSnapshot? = null
    /**
     * Nesting counter: each suspendSocketPrefetching adds one, each resume removes one, and
     * prefetching runs only at zero.
     */
    internal var prefetchSuspended = 0
    internal var prefetchJob: Job? = null

    val connectGuardMutex = Mutex()
    var ongoingConnectJob: Job? = null
    var ongoingJoinSignature: String? = null
    /**
     * Reset to false by closeAndReset.
     */
    var localJoinPerformed = false

    var screenCapturePermission: (suspend () -> Map<String, Any?>?)? = null

    /**
     * Makes leaveRoom ignore a second exit while one is still running.
     */
    internal var exitInProgress = false

    init {
        // Routes alerts raised by engine code through showAlert, so both the store fields and the
        // alert mirror update.
        parameters.updateShowAlert { message, type, duration -> showAlert(message, type, duration) }
        // These store callbacks ignore their payload and only trigger a full mirror refresh.
        parameters.onParticipantsUpdated = { _ -> notifyParametersChanged() }
        parameters.onOtherGridStreamsUpdated = { _ -> notifyParametersChanged() }
        parameters.onAudioOnlyStreamsUpdated = { _ -> notifyParametersChanged() }
        parameters.onRecordingStateChanged = { _ -> notifyParametersChanged() }
        // Applies the default event type only before validation, so a joined room keeps its own
        // type.
        if (parameters.eventType != options.defaultEventType && !parameters.validated) {
            room.updateEventType(options.defaultEventType)
        }
        // Seeds the link from the options only when the store has none, so an existing link is
        // kept.
        if (options.localLink.isNotBlank() && parameters.link.isBlank()) {
            room.updateLink(options.localLink.trim())
        }
        options.credentials?.let { credentials ->
            val snapshot = CredentialSnapshot(credentials.apiUserName, credentials.apiKey)
            // Runs asynchronously, so construction does not wait for the credential handling.
            scope.launch { CredentialChangeHandler(this@ZenterexGenericState).handle(snapshot) }
        }
        if (options.cloudRoomSession != null) {
            // Kept so that closeAndReset can cancel a pending auto-join.
            autoJoinJob = scope.launch { attemptAutoJoin() }
        }
    }

    /**
     * Refreshes every mirror, then passes the store to updateSourceParameters. A call from the
     * thread that is already refreshing returns at once, so a write made during a refresh cannot
     * recurse. A call from another thread also returns, but first sets notifyAgain, so the running
     * loop makes one more pass. Only the call that ran the loop invokes updateSourceParameters,
     * once, after the last pass.
     */
    fun notifyParametersChanged() {
        synchronized(notifyLock) {
            val running = notifyingThread
            if (running != null) {
                if (running !== Thread.currentThread()) notifyAgain = true
                return
            }
            notifyingThread = Thread.currentThread()
        }
        try {
            do {
                // Cleared before each pass, so a request that arrives during this pass triggers
                // another one.
                synchronized(notifyLock) { notifyAgain = false }
                refreshMirrors()
            } while (synchronized(notifyLock) { notifyAgain })
        } finally {
            // Released in finally, so a thrown error cannot leave every later call being dropped.
            synchronized(notifyLock) { notifyingThread = null }
        }
        options.updateSourceParameters?.invoke(parameters)
    }

    /**
     * Re-reads the sub-states in a fixed order, then validated, then bumps revision. Any exception
     * is logged and swallowed; that skips the remaining refreshes and the revision bump for that
     * pass.
     */
    private fun refreshMirrors() {
        try {
            room.refresh()
            media.refresh()
            alert.refresh()
            waitingRoom.refresh()
            modals.refresh()
            display.refresh()
            streams.refresh()
            recording.refresh()
            requests.refresh()
            messaging.refresh()
            polls.refresh()
            breakout.refresh()
            whiteboard.refresh()
            connectivity.refresh()
            meeting.refresh()
            // Compared first, so the Compose state is written only when the value really changes.
            if (validated != parameters.validated) {
                validated = parameters.validated
            }
            revision++
        } catch (error: Throwable) {
            Logger.e("ZenterexGenericState", "refresh failed: ${error.message}")
        }
    }

    fun propagateParameterChanges() = notifyParametersChanged()

    /**
     * Writes the alert into the store fields, then shows it through the alert mirror; by default
     * the alert is "info" and lasts 3000 ms.
     */
    fun showAlert(message: String, type: String = "info", duration: Int = 3000) {
        parameters.alertMessage = message
        parameters.alertType = type
        parameters.alertDuration = duration
        parameters.alertVisible = true
        alert.show(message, type, duration)
    }

    /**
     * Sets the store and the Compose flag directly, so the screen switch does not wait for a
     * refresh, then notifies so the other mirrors update.
     */
    fun updateValidated(value: Boolean) {
        parameters.updateValidated(value)
        validated = value
        notifyParametersChanged()
    }

    fun toStringAnyMap(map: Map<*, *>): Map<String, Any?> = map.utilToStringAnyMap()

    fun toBooleanLoose(value: Any?): Boolean = value.utilToBooleanLoose()

    /**
     * Copies name, value and dedicated field by field between the model and UI responsibility
     * types, keeping list order; toUiList below does the reverse.
     */
    fun toModelList(rows: List<UiCoHostResponsibility>): List<CoHostResponsibility> =
        rows.map { CoHostResponsibility(it.name, it.value, it.dedicated) }

    fun toUiList(rows: List<CoHostResponsibility>): List<UiCoHostResponsibility> =
        rows.map { UiCoHostResponsibility(it.name, it.value, it.dedicated) }

    fun setPollModalVisible(value: Boolean) = modals.updateIsPollModalVisible(value)

    /**
     * Closes the store-backed modals and also the separate sidebar state.
     */
    fun closeAllModals() {
        modals.closeAll()
        sidebar.close()
    }

    fun closeConfirmExit() = modals.updateIsConfirmExitModalVisible(false)

    fun closeConfirmHere() = modals.updateIsConfirmHereModalVisible(false)

    fun closeRequests() = modals.updateIsRequestsModalVisible(false)

    fun closeShareEvent() = modals.updateIsShareEventModalVisible(false)

    fun closeWaitingRoom() = modals.updateIsWaitingModalVisible(false)

    fun updateRequestsList(list: List<Request>) = requests.updateList(list)

    fun onRequestFilterChange(value: String) = requests.updateFilter(value)

    /**
     * Writes the mirror and the store directly, then recomputes the filtered list; no change
     * notification is sent.
     */
    fun onWaitingRoomFilterChange(value: String) {
        waitingRoom.filter = value
        parameters.waitingRoomFilter = value
        waitingRoom.updateFilteredList()
    }

    fun onParticipantsFilterChange(value: String) = room.updateParticipantsFilter(value)

    fun hideLoader() {
        _isLoading.value = false
        modals.updateIsLoadingModalVisible(false)
    }

    internal fun showLoader() {
        _isLoading.value = true
        modals.updateIsLoadingModalVisible(true)
    }

    /**
     * Passes every room-update member through to the store, except roomData, which prefers the
     * response held by connectivity and falls back to the store's own.
     */
    inner class UpdateRoomParametersBridge :
        UpdateRoomParametersClientParameters by parameters {
        override val roomData: ResponseJoinRoom?
            get() = connectivity.roomResponse ?: parameters.roomData
    }

    /**
     * Runs the block on the state's scope and logs any failure under the given name. Cancellation
     * is rethrown, so cancelling the job still stops it and its parent is told.
     */
    internal fun launchLogged(name: String, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch {
            try {
                block()
            } catch (error: kotlinx.coroutines.CancellationException) {
                throw error
            } catch (error: Throwable) {
                Logger.e("ZenterexGenericState", "$name failed: ${error.message}")
            }
        }
}

// A sub-state's Compose mirror of a store field: writes go through to the store, refresh() re-reads it.
open class MirrorState(protected val parameters: ZenterexParameters, protected val notifier: () -> Unit) {
    /**
     * One re-read callback for each mirrored property, in the order they were declared.
     */
    private val syncs = mutableListOf<() -> Unit>()

    @Suppress("UNCHECKED_CAST")
    protected fun <T> mirror(p: KProperty1<ZenterexParameters, T>) = object : ReadWriteProperty<Any?, T> {
        val s = mutableStateOf(p.get(parameters)).also { s -> syncs += { s.value = p.get(parameters) } }
        override fun getValue(thisRef: Any?, property: KProperty<*>) = s.value
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            s.value = value
            (p as? KMutableProperty1<ZenterexParameters, T>)?.set(parameters, value)
        }
    }

    /**
     * Sets the property and notifies only when the value actually differs, so writing the same
     * value again triggers no refresh.
     */
    protected fun <T> change(p: KMutableProperty0<T>, value: T) {
        if (p.get() != value) p.set(value).also { notifier() }
    }

    /**
     * Called by refreshMirrors; subclasses may extend it.
     */
    open fun refresh() = syncs.forEach { it() }
}
