/*
 * Keeps the whole mutable state of a meeting session in one object. It satisfies the listed
 * consumer, producer, recording, stream and whiteboard parameter interfaces by exposing that state
 * directly. Most values are paired with a replaceable update lambda that by default just assigns
 * the field, and a few of those lambdas also call a listener. updatedAllParams returns the object
 * itself, so code that re-reads its parameters sees current values. Function-valued members bind
 * media and room operations to this store, and releaseMedia closes media objects and resets media
 * state.
 */
package com.zenterex.sdk.methods

import com.zenterex.sdk.createConsumerResumeParameters
import com.zenterex.sdk.consumers.ConnectLocalIpsParameters
import com.zenterex.sdk.consumers.ConsumerResumeOptions
import com.zenterex.sdk.consumers.ConsumerResumeParameters
import com.zenterex.sdk.EngineReorderStreamsParameters
import com.zenterex.sdk.EngineCompareActiveNamesParameters
import com.zenterex.sdk.EngineCompareScreenStatesParameters
import com.zenterex.sdk.consumers.AutoAdjustOptions
import com.zenterex.sdk.consumers.CompareActiveNamesParameters
import com.zenterex.sdk.consumers.CompareScreenStatesParameters
import com.zenterex.sdk.consumers.DisconnectSendTransportAudioParameters
import com.zenterex.sdk.consumers.DisconnectSendTransportVideoParameters
import com.zenterex.sdk.consumers.ProcessConsumerTransportsParameters
import com.zenterex.sdk.consumers.RePortOptions
import com.zenterex.sdk.consumers.StopShareScreenParameters
import com.zenterex.sdk.consumers.StreamSuccessAudioParameters
import com.zenterex.sdk.consumers.StreamSuccessScreenParameters
import com.zenterex.sdk.consumers.StreamSuccessVideoParameters
import com.zenterex.sdk.methods.co_host_methods.NO_CO_HOST
import com.zenterex.sdk.methods.recording_methods.ConfirmRecordingParameters
import com.zenterex.sdk.methods.recording_methods.RecordResumeTimerOptions
import com.zenterex.sdk.methods.recording_methods.RecordStartTimerOptions
import com.zenterex.sdk.methods.recording_methods.StartRecordingParameters
import com.zenterex.sdk.methods.recording_methods.StopRecordingParameters
import com.zenterex.sdk.methods.recording_methods.UpdateRecordingParameters
import com.zenterex.sdk.methods.stream_methods.SwitchAudioParameters
import com.zenterex.sdk.methods.stream_methods.SwitchVideoAltParameters
import com.zenterex.sdk.methods.stream_methods.SwitchVideoParameters
import com.zenterex.sdk.methods.utils.producer.AParams
import com.zenterex.sdk.methods.utils.producer.ProducerOptionsType
import com.zenterex.sdk.methods.utils.producer.ScreenParams
import com.zenterex.sdk.methods.utils.producer.VParams
import com.zenterex.sdk.methods.whiteboard_methods.StopCanvasStreamParameters
import com.zenterex.sdk.model.CoHostResponsibility
import com.zenterex.sdk.model.DispSpecs
import com.zenterex.sdk.model.MainSpecs
import kotlinx.coroutines.Job
import com.zenterex.sdk.consumers.CloseAndResizeOptions
import com.zenterex.sdk.consumers.CalculateRowsAndColumnsOptions
import com.zenterex.sdk.consumers.ChangeVidsParameters
import com.zenterex.sdk.consumers.CloseAndResizeParameters
import com.zenterex.sdk.consumers.DispStreamsOptions
import com.zenterex.sdk.consumers.MixStreamsOptions
import com.zenterex.sdk.consumers.ReUpdateInterParameters
import com.zenterex.sdk.consumers.ReorderStreamsParameters
import com.zenterex.sdk.consumers.ResumePauseAudioStreamsParameters
import com.zenterex.sdk.consumers.ResumePauseStreamsOptions
import com.zenterex.sdk.model.SleepOptions
import com.zenterex.sdk.consumers.calculateRowsAndColumns as calculateRowsAndColumnsImpl
import com.zenterex.sdk.connectSendTransportAudioIgnoringResult
import com.zenterex.sdk.connectSendTransportScreenIgnoringResult
import com.zenterex.sdk.connectSendTransportVideoIgnoringResult
import com.zenterex.sdk.consumers.AudioDecibels
import com.zenterex.sdk.consumers.CompareActiveNamesOptions
import com.zenterex.sdk.consumers.CompareScreenStatesOptions
import com.zenterex.sdk.consumers.ComponentSizes
import com.zenterex.sdk.consumers.ConnectSendTransportAudioOptions
import com.zenterex.sdk.consumers.ConnectSendTransportScreenOptions
import com.zenterex.sdk.consumers.ConnectSendTransportVideoOptions
import com.zenterex.sdk.consumers.ConsumerTransportInfo
import com.zenterex.sdk.consumers.GetVideosOptions
import com.zenterex.sdk.consumers.GridSizes
import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.consumers.ReorderStreamsOptions
import com.zenterex.sdk.consumers.ScreenState
import com.zenterex.sdk.consumers.TriggerOptions
import com.zenterex.sdk.consumers.socket_receive_methods.ReceiveAllPipedTransportsOptions
import com.zenterex.sdk.getVideosOrThrow
import com.zenterex.sdk.model.BreakoutParticipant
import com.zenterex.sdk.model.UserRecordingParams
import com.zenterex.sdk.producer_client.UpdateRoomParametersClientParameters
import com.zenterex.sdk.socket.ResponseJoinRoom
import com.zenterex.sdk.model.ConnectIpsOptions
import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.MediaDeviceInfo
import com.zenterex.sdk.model.MediaDeviceKind
import com.zenterex.sdk.model.MeetingRoomParams
import com.zenterex.sdk.model.Message
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Poll
import com.zenterex.sdk.model.Request
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.model.Stream
import com.zenterex.sdk.model.VidCons
import com.zenterex.sdk.model.VirtualBackground
import com.zenterex.sdk.model.WaitingRoomParticipant
import com.zenterex.sdk.model.WhiteboardShape
import com.zenterex.sdk.model.WhiteboardUser
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.ui.ZenteRexUIComponent
import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcDevice
import com.zenterex.sdk.webrtc.WebRtcProducer
import com.zenterex.sdk.webrtc.WebRtcRecvTransport
import com.zenterex.sdk.webrtc.WebRtcSendTransport
import com.zenterex.sdk.webrtc.ortc.ExtendedRtpCapabilities
import com.zenterex.sdk.model.RtpCapabilities as SdkRtpCapabilities
import com.zenterex.sdk.webrtc.RtpCapabilities as WebRtcRtpCapabilities

/**
 * One instance can be passed to any function that takes one of these interfaces. Members marked
 * override are the ones those interfaces declare. Kotlin requires that keyword for them, so
 * members without it belong to none of the listed interfaces.
 */
class ZenterexParameters :
    ChangeVidsParameters,
    CloseAndResizeParameters,
    ReUpdateInterParameters,
    ResumePauseAudioStreamsParameters,
    ConnectLocalIpsParameters,
    UpdateRoomParametersClientParameters,
    StreamSuccessAudioParameters,
    StreamSuccessVideoParameters,
    StreamSuccessScreenParameters,
    DisconnectSendTransportAudioParameters,
    DisconnectSendTransportVideoParameters,
    StopShareScreenParameters,
    ProcessConsumerTransportsParameters,
    StartRecordingParameters,
    UpdateRecordingParameters,
    StopRecordingParameters,
    ConfirmRecordingParameters,
    StopCanvasStreamParameters,
    SwitchVideoParameters,
    SwitchVideoAltParameters,
    SwitchAudioParameters {
    // Session and credentials
    override var roomName: String = ""
    override var member: String = ""
    /**
     * Starts at "1", the same level receiveAllPipedTransports uses when a producer entry gives
     * none.
     */
    override var islevel: String = "1"
    var adminPasscode: String = ""
    var apiUserName: String = ""
    var apiToken: String = ""
    var link: String = ""
    var userName: String = ""
    var validate: Boolean = true
    var validated: Boolean = false
    override var eventType: EventType = EventType.CONFERENCE
    override var hostLabel: String = "Host"
    override var showAlert: ShowAlert? = null

    /**
     * Each update lambda is a var whose default body assigns the matching field of this instance.
     * A host can replace it. Callers that go through the lambda, rather than writing the field,
     * then reach the replacement instead of the plain assignment.
     */
    var updateRoomName: (String) -> Unit = { roomName = it }
    var updateMember: (String) -> Unit = { member = it }
    var updateIslevel: (String) -> Unit = { islevel = it }
    var updateAdminPasscode: (String) -> Unit = { adminPasscode = it }
    var updateApiUserName: (String) -> Unit = { apiUserName = it }
    var updateApiToken: (String) -> Unit = { apiToken = it }
    var updateLink: (String) -> Unit = { link = it }
    var updateValidated: (Boolean) -> Unit = { validated = it }
    override var updateShowAlert: (ShowAlert?) -> Unit = { showAlert = it }

    // Sockets and device
    override var socket: SocketManager? = null
    override var localSocket: SocketManager? = null
    /**
     * Null until a device is loaded. refreshMediaDevices does nothing while it is null,
     * releaseMedia closes it and sets it back to null, and webRtcDevice reads this same field.
     */
    override var device: WebRtcDevice? = null
    var updateSocket: (SocketManager?) -> Unit = { socket = it }
    var updateLocalSocket: (SocketManager?) -> Unit = { localSocket = it }

    // Join answer and what updateRoomParametersClient copies from it
    override var roomData: ResponseJoinRoom? = null
    var roomRecvIPs: List<String> = emptyList()
    var recordingParams: UserRecordingParams? = null
    var secureCode: String = ""
    var updateRoomData: (ResponseJoinRoom?) -> Unit = { roomData = it }
    /**
     * Several of these lambdas write fields declared further down the class. That is fine only
     * because a lambda body runs when the lambda is called, which is after construction has set
     * every field.
     */
    override var updateRouterRtpCapabilities: (WebRtcRtpCapabilities?) -> Unit = { routerRtpCapabilities = it }
    override var updateRoomRecvIPs: (List<String>) -> Unit = { roomRecvIPs = it }
    override var updateMeetingRoomParams: (MeetingRoomParams?) -> Unit = { meetingRoomParams = it }
    override var updateRecordingParams: (UserRecordingParams?) -> Unit = { recordingParams = it }
    override var updateSecureCode: (String) -> Unit = { secureCode = it }
    override var updateEventType: (EventType) -> Unit = { eventType = it }
    override var updateAudioOnlyRoom: (Boolean) -> Unit = { audioOnlyRoom = it }
    override var updateTargetOrientation: (String) -> Unit = { targetOrientation = it }
    override var updateTargetResolution: (String) -> Unit = { targetResolution = it }
    override var updateAudioSetting: (String) -> Unit = { audioSetting = it }
    override var updateVideoSetting: (String) -> Unit = { videoSetting = it }
    override var updateScreenshareSetting: (String) -> Unit = { screenshareSetting = it }
    override var updateChatSetting: (String) -> Unit = { chatSetting = it }

    // RTP capabilities
    var rtpCapabilities: WebRtcRtpCapabilities? = null
    /**
     * routerRtpCapabilities is written through updateRouterRtpCapabilities above. rtpCapabilities,
     * just before it, has no update lambda in this class.
     */
    override var routerRtpCapabilities: WebRtcRtpCapabilities? = null
    override var extendedRtpCapabilities: ExtendedRtpCapabilities? = null
    /**
     * When this store serves as newPipeProducer's parameters, this value is the first choice for
     * receiving. When it is null, newPipeProducer falls back to the device's current capabilities.
     */
    override var negotiatedRecvRtpCapabilities: WebRtcRtpCapabilities? = null

    /**
     * Returns its argument as is; no conversion step runs between the model and webrtc capability
     * types.
     */
    fun toWebRtcCapabilities(caps: SdkRtpCapabilities): WebRtcRtpCapabilities? = caps

    // Room settings
    var meetingRoomParams: MeetingRoomParams? = null
    /**
     * Each store gets its own VidCons, built with that type's default arguments.
     */
    var vidCons: VidCons = VidCons()
    var frameRate: Int = 10
    var targetOrientation: String = "neutral"
    var targetResolution: String = "sd"
    var targetResolutionHost: String = "sd"
    override var audioOnlyRoom: Boolean = false
    /**
     * The audio, video, screen-share and chat settings all start as "allow" and are written by the
     * update lambdas above. They share their names with the four fields of
     * ZenteRexPermissionSnapshot.
     */
    var audioSetting: String = "allow"
    var videoSetting: String = "allow"
    var screenshareSetting: String = "allow"
    var chatSetting: String = "allow"
    var screenRequestState: String = ""

    // Participants
    override var participants: List<Participant> = emptyList()
    var onParticipantsUpdated: ((List<Participant>) -> Unit)? = null
    /**
     * Stores the list first and then calls onParticipantsUpdated, if set, with that list, so a
     * listener reading participants sees the new value. Assigning participants directly skips the
     * listener.
     */
    var updateParticipants: (List<Participant>) -> Unit = { list ->
        participants = list
        onParticipantsUpdated?.invoke(list)
    }

    // Streams
    override var allVideoStreams: List<Stream> = emptyList()
    override var allAudioStreams: List<Stream> = emptyList()
    override var oldAllStreams: List<Stream> = emptyList()
    override var newLimitedStreams: List<Stream> = emptyList()
    /**
     * newLimitedStreamsIDs is kept apart from newLimitedStreams. Each has its own update lambda,
     * and this class never derives one from the other.
     */
    var newLimitedStreamsIDs: List<String> = emptyList()
    override var activeSounds: List<String> = emptyList()
    var screenShareIDStream: String = ""
    var screenShareNameStream: String = ""
    var adminIDStream: String = ""
    var adminNameStream: String = ""
    var adminVidID: String = ""
    /**
     * youYouStream and youYouStreamIDs follow the same rule: two separate fields, each set by its
     * own lambda and never derived from the other here.
     */
    var youYouStream: List<Stream> = emptyList()
    var youYouStreamIDs: List<String> = emptyList()
    override var remoteScreenStream: List<Stream> = emptyList()
    override var audioDecibels: List<AudioDecibels> = emptyList()
    /**
     * activeNames is a mutable list. updateActiveNames replaces it with a new mutable copy of its
     * argument, so later edits to activeNames never change the list a caller passed in.
     */
    var activeNames: MutableList<String> = mutableListOf()
    var prevActiveNames: List<String> = emptyList()

    override var updateAllVideoStreams: (List<Stream>) -> Unit = { allVideoStreams = it }
    override var updateAllAudioStreams: (List<Stream>) -> Unit = { allAudioStreams = it }
    override var updateOldAllStreams: (List<Stream>) -> Unit = { oldAllStreams = it }
    var updateNewLimitedStreams: (List<Stream>) -> Unit = { newLimitedStreams = it }
    var updateNewLimitedStreamsIDs: (List<String>) -> Unit = { newLimitedStreamsIDs = it }
    var updateActiveSounds: (List<String>) -> Unit = { activeSounds = it }
    var updateScreenShareIDStream: (String) -> Unit = { screenShareIDStream = it }
    var updateScreenShareNameStream: (String) -> Unit = { screenShareNameStream = it }
    var updateAdminIDStream: (String) -> Unit = { adminIDStream = it }
    var updateAdminNameStream: (String) -> Unit = { adminNameStream = it }
    var updateAdminVidID: (String) -> Unit = { adminVidID = it }
    var updateYouYouStream: (List<Stream>) -> Unit = { youYouStream = it }
    var updateYouYouStreamIDs: (List<String>) -> Unit = { youYouStreamIDs = it }
    /**
     * The listed interfaces do not declare this lambda, yet createConsumerResumeParameters hands
     * it out as the resume view's updateRemoteScreenStream. Replacing it here therefore changes
     * that view too.
     */
    var updateRemoteScreenStream: (List<Stream>) -> Unit = { remoteScreenStream = it }
    var updateAudioDecibels: (List<AudioDecibels>) -> Unit = { audioDecibels = it }

    // Rendered grids
    var mainGridStream: List<ZenteRexUIComponent?> = emptyList()
    /**
     * otherGridStreams is a list of grids, each a list of components. Entries of mainGridStream
     * may be null, while entries of the other two lists may not.
     */
    var otherGridStreams: List<List<ZenteRexUIComponent>> = emptyList()
    var audioOnlyStreams: List<ZenteRexUIComponent> = emptyList()
    var onOtherGridStreamsUpdated: ((List<List<ZenteRexUIComponent>>) -> Unit)? = null
    var onAudioOnlyStreamsUpdated: ((List<ZenteRexUIComponent>) -> Unit)? = null
    /**
     * Unlike the other two grid setters, updateMainGridStream calls no listener; only
     * otherGridStreams and audioOnlyStreams have one.
     */
    override var updateMainGridStream: (List<ZenteRexUIComponent?>) -> Unit = { mainGridStream = it }
    /**
     * Stores the grids and then calls onOtherGridStreamsUpdated, if set, with the same value.
     * Direct assignment to otherGridStreams skips the listener.
     */
    override var updateOtherGridStreams: (List<List<ZenteRexUIComponent>>) -> Unit = { grids ->
        otherGridStreams = grids
        onOtherGridStreamsUpdated?.invoke(grids)
    }
    /**
     * Uses the same store-then-notify order as updateOtherGridStreams, with
     * onAudioOnlyStreamsUpdated as the listener.
     */
    var updateAudioOnlyStreams: (List<ZenteRexUIComponent>) -> Unit = { list ->
        audioOnlyStreams = list
        onAudioOnlyStreamsUpdated?.invoke(list)
    }

    // Local media
    override var localStreamVideo: MediaStream? = null
    override var localStreamAudio: MediaStream? = null
    override var localStreamScreen: MediaStream? = null
    override var virtualStream: MediaStream? = null
    var processedStream: MediaStream? = null
    override var audioAlreadyOn: Boolean = false
    override var videoAlreadyOn: Boolean = false
    /**
     * screenAlreadyOn is not an override, while updateScreenAlreadyOn is. The interfaces therefore
     * expose the setter for this flag but not its value.
     */
    var screenAlreadyOn: Boolean = false
    /**
     * releaseMedia closes this transport and then nulls it by direct assignment, not through
     * updateProducerTransport, so a replaced update lambda is not called there.
     */
    override var producerTransport: WebRtcSendTransport? = null
    override var videoProducer: WebRtcProducer? = null
    override var updateVideoProducer: (WebRtcProducer?) -> Unit = { videoProducer = it }
    override var audioProducer: WebRtcProducer? = null
    override var screenProducer: WebRtcProducer? = null
    override var localScreenProducer: WebRtcProducer? = null
    override var localAudioProducer: WebRtcProducer? = null
    override var localVideoProducer: WebRtcProducer? = null
    override var canvasStream: MediaStream? = null
    /**
     * Default producer options come from the AParams, VParams and ScreenParams calls made while
     * each store is constructed.
     */
    override var audioParams: ProducerOptionsType? = AParams.getAudioParams()
    override var videoParams: ProducerOptionsType? = VParams.getVideoParams()
    override var screenParams: ProducerOptionsType? = ScreenParams.getScreenParams()
    override var transportCreated: Boolean = false
    override var updateAudioProducer: (WebRtcProducer?) -> Unit = { audioProducer = it }
    override var updateProducerTransport: (WebRtcSendTransport?) -> Unit = { producerTransport = it }
    override var updateTransportCreated: (Boolean) -> Unit = { transportCreated = it }
    override var updateLocalStreamAudio: (MediaStream?) -> Unit = { localStreamAudio = it }
    override var updateLocalStreamVideo: (MediaStream?) -> Unit = { localStreamVideo = it }
    override var updateLocalStreamScreen: (MediaStream?) -> Unit = { localStreamScreen = it }
    override var updateCanvasStream: (MediaStream?) -> Unit = { canvasStream = it }
    override var updateAudioAlreadyOn: (Boolean) -> Unit = { audioAlreadyOn = it }
    override var updateVideoAlreadyOn: (Boolean) -> Unit = { videoAlreadyOn = it }
    override var updateScreenAlreadyOn: (Boolean) -> Unit = { screenAlreadyOn = it }
    /**
     * The two screen producer setters are plain methods rather than var lambdas, so unlike the
     * other setters they cannot be replaced on an instance.
     */
    override fun updateScreenProducer(producer: WebRtcProducer?) { screenProducer = producer }
    override fun updateLocalScreenProducer(producer: WebRtcProducer?) { localScreenProducer = producer }

    override val webRtcDevice: WebRtcDevice? get() = device

    // Device choice (media settings)
    override val localStream: MediaStream? get() = localStreamAudio
    /**
     * localStream and updateLocalStream are aliases for the audio stream and its lambda. The
     * getter reads updateLocalStreamAudio at each access, so a replaced audio lambda is also what
     * updateLocalStream returns.
     */
    override val updateLocalStream: (MediaStream?) -> Unit get() = updateLocalStreamAudio
    override var allowed: Boolean = false
    override var defAudioID: String = ""
    override var defVideoID: String = ""
    var prevAudioInputDevice: String = ""
    var prevVideoInputDevice: String = ""
    override var userDefaultAudioInputDevice: String = ""
    override var userDefaultVideoInputDevice: String = ""
    var userDefaultAudioOutputDevice: String = ""
    override var currentFacingMode: String = "user"
    override var prevFacingMode: String = "user"
    var updateAllowed: (Boolean) -> Unit = { allowed = it }
    override var updateDefAudioID: (String) -> Unit = { defAudioID = it }
    override var updateDefVideoID: (String) -> Unit = { defVideoID = it }
    override var updatePrevAudioInputDevice: (String) -> Unit = { prevAudioInputDevice = it }
    override var updatePrevVideoInputDevice: (String) -> Unit = { prevVideoInputDevice = it }
    override var updateUserDefaultAudioInputDevice: (String) -> Unit = { userDefaultAudioInputDevice = it }
    override var updateUserDefaultVideoInputDevice: (String) -> Unit = { userDefaultVideoInputDevice = it }
    override var updateCurrentFacingMode: (String) -> Unit = { currentFacingMode = it }
    override var updatePrevFacingMode: (String) -> Unit = { prevFacingMode = it }

    // Virtual background
    var selectedBackground: VirtualBackground? = null
    /**
     * Of the three background values, only keepBackground is declared by the interfaces. The
     * selected background and the changed flag belong to the store alone.
     */
    override var keepBackground: Boolean = false
    var backgroundHasChanged: Boolean = false
    var updateSelectedBackground: (VirtualBackground?) -> Unit = { selectedBackground = it }
    var updateKeepBackground: (Boolean) -> Unit = { keepBackground = it }
    var updateBackgroundHasChanged: (Boolean) -> Unit = { backgroundHasChanged = it }

    // Receive side
    var consumerTransportInfos: List<ConsumerTransportInfo> = emptyList()
    /**
     * consumerTransportInfos and consumerTransportsWebRtc must change together.
     * updateConsumerTransports sets both, while assigning either field directly leaves the other
     * stale. releaseMedia relies on the WebRTC list to know which transports to close.
     */
    var consumerTransportsWebRtc: List<WebRtcRecvTransport> = emptyList()
    var consumeSocketsState: List<Map<String, Any?>> = emptyList()
    /**
     * A read-only view with no backing field; each access returns consumerTransportInfos as it is
     * at that moment.
     */
    override val consumerTransports: List<ConsumerTransportInfo> get() = consumerTransportInfos
    /**
     * Holds the producer ids that newPipeProducer has claimed. An id is added before a transport
     * is created and removed again if consuming fails, so a listed id is skipped by later calls.
     */
    override var consumingTransports: List<String> = emptyList()
    override var updateConsumingTransports: (List<String>) -> Unit = { consumingTransports = it }
    /**
     * By default delegates to the consumer package's consumerResume. The member is a var, so a
     * host can replace it.
     */
    override var consumerResume: suspend (ConsumerResumeOptions) -> Unit = { options ->
        com.zenterex.sdk.consumers.consumerResume(options)
    }
    /**
     * Each call builds a new live view over this store, so the provider never returns a stale
     * snapshot.
     */
    override var consumerResumeParamsProvider: () -> ConsumerResumeParameters = { createConsumerResumeParameters(this) }

    /**
     * The WebRTC list keeps only the entries that have a transport. Example: infos for A, B and C,
     * where B has a null consumerTransport, give consumerTransportsWebRtc [A's, C's].
     */
    override var updateConsumerTransports: (List<ConsumerTransportInfo>) -> Unit = { infos ->
        consumerTransportInfos = infos
        consumerTransportsWebRtc = infos.mapNotNull { it.consumerTransport }
    }

    // Screen share
    override var screenId: String = ""
    override var shareScreenStarted: Boolean = false
    override var shared: Boolean = false
    var deferScreenReceived: Boolean = false
    /**
     * updateScreenId is not an override, but createConsumerResumeParameters exposes it as the
     * resume view's screen id setter.
     */
    var updateScreenId: (String) -> Unit = { screenId = it }
    override var updateShareScreenStarted: (Boolean) -> Unit = { shareScreenStarted = it }
    override var updateShared: (Boolean) -> Unit = { shared = it }
    var updateDeferScreenReceived: (Boolean) -> Unit = { deferScreenReceived = it }
    var shareEnded: Boolean = false
    override var updateShareEnded: (Boolean) -> Unit = { shareEnded = it }

    // Layout and display
    override var meetingDisplayType: String = "media"
    /**
     * The display type starts at "media" and its previous value at "video". forceFullDisplay
     * starts true while prevForceFullDisplay starts false.
     */
    var prevMeetingDisplayType: String = "video"
    override var forceFullDisplay: Boolean = true
    var prevForceFullDisplay: Boolean = false
    override var screenForceFullDisplay: Boolean = false
    var firstAll: Boolean = false
    override var firstRound: Boolean = false
    override var lockScreen: Boolean = false
    override var updateMainWindow: Boolean = false
    override var mainScreenFilled: Boolean = false
    override var adminOnMainScreen: Boolean = false
    override var mainScreenPerson: String = ""
    override var localUIMode: Boolean = false
    override var annotateScreenStream: Boolean = false
    var addForBasic: Boolean = false
    override var removeAltGrid: Boolean = false
    /**
     * Item, screen and fixed page limits all start at 4. Only itemPageLimit has an update lambda
     * in this class.
     */
    override var itemPageLimit: Int = 4
    override var screenPageLimit: Int = 4
    override var fixedPageLimit: Int = 4
    /**
     * Both start at 100.0, and updateMainHeightWidth writes only the current value, never the
     * previous one.
     */
    override var mainHeightWidth: Double = 100.0
    override var prevMainHeightWidth: Double = 100.0

    var wideScreen: Boolean = false
    var mediumScreen: Boolean = false
    override fun isWideScreen(): Boolean = wideScreen
    /**
     * Wide takes precedence over medium. Example: with wideScreen true and mediumScreen true,
     * isWideScreen is true and isMediumScreen is false; with only mediumScreen true,
     * isMediumScreen is true.
     */
    override fun isMediumScreen(): Boolean = mediumScreen && !wideScreen

    var updateFirstAll: (Boolean) -> Unit = { firstAll = it }
    override var updateUpdateMainWindow: (Boolean) -> Unit = { updateMainWindow = it }
    override var updateMainScreenFilled: (Boolean) -> Unit = { mainScreenFilled = it }
    override var updateAdminOnMainScreen: (Boolean) -> Unit = { adminOnMainScreen = it }
    override var updateMainScreenPerson: (String) -> Unit = { mainScreenPerson = it }
    override var updateScreenForceFullDisplay: (Boolean) -> Unit = { screenForceFullDisplay = it }
    var updateAddForBasic: (Boolean) -> Unit = { addForBasic = it }
    override var updateItemPageLimit: (Int) -> Unit = { itemPageLimit = it }
    override var updateMainHeightWidth: (Double) -> Unit = { mainHeightWidth = it }
    override var updateRemoveAltGrid: (Boolean) -> Unit = { removeAltGrid = it }
    /**
     * These lambdas write fields declared in the UI sub-state section below. This lets the
     * interfaces set grid, page and pagination values that are stored there.
     */
    override var updateAddGrid: (Boolean) -> Unit = { addGrid = it }
    override var updateAddAltGrid: (Boolean) -> Unit = { addAltGrid = it }
    override var updateGridRows: (Int) -> Unit = { gridRows = it }
    override var updateGridCols: (Int) -> Unit = { gridCols = it }
    override var updateAltGridRows: (Int) -> Unit = { altGridRows = it }
    override var updateAltGridCols: (Int) -> Unit = { altGridCols = it }
    override var updateCurrentUserPage: (Int) -> Unit = { currentUserPage = it }
    override var updateNumberPages: (Int) -> Unit = { numberPages = it }
    override var updateDoPaginate: (Boolean) -> Unit = { doPaginate = it }

    // Pagination and stream order
    override var paginatedStreams: List<List<Stream>> = emptyList()
    override var dispActiveNames: List<String> = emptyList()
    override var oldSoundIds: List<String> = emptyList()
    /**
     * The reorder intervals and lastReorderTime are part of the interfaces. lastReorderTime starts
     * at 0 and, in this class, only its initializer and updateLastReorderTime write it.
     */
    override var reorderInterval: Int = 30000
    override var fastReorderInterval: Int = 10000
    override var lastReorderTime: Long = 0L
    override var updatePaginatedStreams: (List<List<Stream>>) -> Unit = { paginatedStreams = it }
    override var updateActiveNames: (List<String>) -> Unit = { activeNames = it.toMutableList() }
    override var updateDispActiveNames: (List<String>) -> Unit = { dispActiveNames = it }
    override var updateOldSoundIds: (List<String>) -> Unit = { oldSoundIds = it }
    override var updateLastReorderTime: (Long) -> Unit = { lastReorderTime = it }
    /**
     * Writes screenStates, declared in the Recording section. prevScreenStates is a separate
     * mutable list that this lambda leaves unchanged.
     */
    override var updateScreenStates: (List<ScreenState>) -> Unit = { screenStates = it }

    // Recording
    override var recordStarted: Boolean = false
    override var recordPaused: Boolean = false
    var recordingAudioSupport: Boolean = false
    var recordingVideoSupport: Boolean = false
    override var recordingMediaOptions: String = "video"
    var recordingProgressTime: String = "00:00:00"
    override var recordingAddHLS: Boolean = false
    override var recordingDisplayType: String = "media"
    override var recordingVideoOptimized: Boolean = false
    var screenStates: List<ScreenState> = emptyList()
    var prevScreenStates: MutableList<ScreenState> = mutableListOf()
    var updateDateState: Int? = null
    var lastUpdate: Int? = null
    var nForReadjust: Int? = null
    /**
     * A listener shared by the started, paused, resumed and stopped setters. Each setter calls it
     * after storing its own value and always passes recordStarted, not the flag it just set.
     */
    var onRecordingStateChanged: ((Boolean) -> Unit)? = null
    override var updateRecordStarted: (Boolean) -> Unit = { started ->
        recordStarted = started
        onRecordingStateChanged?.invoke(started)
    }
    /**
     * Example: with recordStarted true, updateRecordPaused(true) sets recordPaused and then calls
     * the listener with true, the started flag.
     */
    override var updateRecordPaused: (Boolean) -> Unit = { paused ->
        recordPaused = paused
        onRecordingStateChanged?.invoke(recordStarted)
    }
    /**
     * updateNForReadjust accepts only a non-null Int, though the field is nullable. Setting the
     * field back to null needs a direct assignment.
     */
    var updateUpdateDateState: (Int?) -> Unit = { updateDateState = it }
    var updateLastUpdate: (Int?) -> Unit = { lastUpdate = it }
    var updateNForReadjust: (Int) -> Unit = { nForReadjust = it }
    override var recordStartTime: Long = 0L
    override var recordElapsedTime: Int = 0
    override var isTimerRunning: Boolean = false
    override var canPauseResume: Boolean = false
    /**
     * The coroutine Job of the recording timer, stored through updateRecordTimerJob. It is null
     * when no job is held.
     */
    override var recordTimerJob: Job? = null
    var recordChangeSeconds: Int = 15
    override var confirmedToRecord: Boolean = false
    /**
     * clearedToResume starts true, while clearedToRecord, set through updateClearedToRecord,
     * starts false.
     */
    var clearedToResume: Boolean = true
    override var startReport: Boolean = false
    override var endReport: Boolean = false
    var recordState: String = "green"
    override var pauseRecordCount: Int = 0
    override var recordingVideoPausesLimit: Int = 4
    override var recordingAudioPausesLimit: Int = 4
    override var recordingVideoParticipantsSupport: Boolean = true
    override var recordingAllParticipantsSupport: Boolean = true
    override var recordingSupportForOtherOrientation: Boolean = true
    override var recordingPreferredOrientation: String = "landscape"
    override var recordingMultiFormatsSupport: Boolean = true
    /**
     * The defaults here equal the defaults of the flat recording fields: media options, audio and
     * video options, video type, optimization, display type, HLS, name tags, colors and
     * orientation. Nothing in this class keeps the two in step after construction.
     */
    override var userRecordingParams: UserRecordingParams = UserRecordingParams(
        mainSpecs = MainSpecs(
            mediaOptions = "video",
            audioOptions = "all",
            videoOptions = "all",
            videoType = "fullDisplay",
            videoOptimized = false,
            recordingDisplayType = "media",
            addHLS = false,
        ),
        dispSpecs = DispSpecs(
            nameTags = true,
            backgroundColor = "#83c0e9",
            nameTagsColor = "#ffffff",
            orientationVideo = "landscape",
        ),
    )
    override var updateRecordResumed: (Boolean) -> Unit = { resumed ->
        recordResumed = resumed
        onRecordingStateChanged?.invoke(recordStarted)
    }
    override var updateRecordStopped: (Boolean) -> Unit = { stopped ->
        recordStopped = stopped
        onRecordingStateChanged?.invoke(recordStarted)
    }
    override var updateRecordingProgressTime: (String) -> Unit = { recordingProgressTime = it }
    override var updateRecordStartTime: (Long) -> Unit = { recordStartTime = it }
    override var updateRecordElapsedTime: (Int) -> Unit = { recordElapsedTime = it }
    override var updateIsTimerRunning: (Boolean) -> Unit = { isTimerRunning = it }
    override var updateCanPauseResume: (Boolean) -> Unit = { canPauseResume = it }
    override var updateRecordTimerJob: (Job?) -> Unit = { recordTimerJob = it }
    override var updateConfirmedToRecord: (Boolean) -> Unit = { confirmedToRecord = it }
    /**
     * updateClearedToRecord, updateCanRecord and updateShowRecordButtons write fields declared in
     * the UI sub-state section below.
     */
    override var updateClearedToRecord: (Boolean) -> Unit = { clearedToRecord = it }
    override var updateClearedToResume: (Boolean) -> Unit = { clearedToResume = it }
    override var updateStartReport: (Boolean) -> Unit = { startReport = it }
    override var updateEndReport: (Boolean) -> Unit = { endReport = it }
    override var updateCanRecord: (Boolean) -> Unit = { canRecord = it }
    override var updateShowRecordButtons: (Boolean) -> Unit = { showRecordButtons = it }
    override var updateRecordState: (String) -> Unit = { recordState = it }
    override var updatePauseRecordCount: (Int) -> Unit = { pauseRecordCount = it }
    override var updateUserRecordingParams: (UserRecordingParams) -> Unit = { userRecordingParams = it }
    /**
     * Only the recording and media-settings modals have update lambdas. The other modal flags
     * below change by plain assignment.
     */
    override var updateIsRecordingModalVisible: (Boolean) -> Unit = { isRecordingModalVisible = it }
    override var updateIsMediaSettingsModalVisible: (Boolean) -> Unit = { isMediaSettingsModalVisible = it }

    // Room features
    var messages: List<Message> = emptyList()
    var polls: List<Poll> = emptyList()
    var poll: Poll? = null
    var breakOutRoomStarted: Boolean = false
    var breakOutRoomEnded: Boolean = false
    var breakoutRooms: List<List<BreakoutParticipant>> = emptyList()
    override var whiteboardStarted: Boolean = false
    override var whiteboardEnded: Boolean = false
    var whiteboardUsers: List<WhiteboardUser> = emptyList()
    var requestList: List<Request> = emptyList()
    /**
     * The waiting-room list, its filtered list, the filter text and the counter are separate
     * fields. Nothing in this class derives the filtered list or the counter from the others.
     */
    var waitingRoomFilter: String = ""
    var waitingRoomList: List<WaitingRoomParticipant> = emptyList()
    var filteredWaitingRoomList: List<WaitingRoomParticipant> = emptyList()
    var waitingRoomCounter: Int = 0
    var updateWhiteboardStarted: (Boolean) -> Unit = { whiteboardStarted = it }
    var updateWhiteboardEnded: (Boolean) -> Unit = { whiteboardEnded = it }

    // Devices
    var audioInputs: List<MediaDeviceInfo> = emptyList()
    /**
     * The three device lists are replaced together by refreshMediaDevices and are empty until that
     * first succeeds.
     */
    var audioOutputs: List<MediaDeviceInfo> = emptyList()
    var videoInputs: List<MediaDeviceInfo> = emptyList()

    /** Closes the transports, [streams] and the device, and forgets the room's media state. */
    fun releaseMedia(streams: List<MediaStream?>) {
        // Closing runs in this order: video producer, send transport, every WebRTC receive
        // transport, the given streams, then the device. Each step is wrapped in runCatching, so
        // one failure does not stop the rest. Null entries in streams are skipped.
        runCatching { videoProducer?.close() }
        runCatching { producerTransport?.close() }
        consumerTransportsWebRtc.forEach { runCatching { it.close() } }
        streams.filterNotNull().forEach { runCatching { it.stop() } }
        runCatching { device?.close() }
        // The reset goes through the update lambdas for the video producer, consumer transports,
        // share flags, participants and the stream lists. Replaced lambdas and listeners therefore
        // run, and onParticipantsUpdated receives an empty list. The remaining fields are assigned
        // directly.
        updateVideoProducer(null)
        producerTransport = null
        updateConsumerTransports(emptyList())
        localStreamVideo = null
        localStreamScreen = null
        virtualStream = null
        device = null
        // These three flags are reset by direct assignment, so any replaced
        // updateAudioAlreadyOn-style lambda is not called.
        audioAlreadyOn = false
        videoAlreadyOn = false
        screenAlreadyOn = false
        updateShareScreenStarted(false)
        updateShared(false)
        updateParticipants(emptyList())
        updateAllVideoStreams(emptyList())
        updateAllAudioStreams(emptyList())
    }

    suspend fun refreshMediaDevices() {
        // Without a device it returns at once and leaves the three lists as they were.
        val all = device?.enumerateDevices() ?: return
        // Each list keeps only devices of one kind, and devices of any other kind land in none of
        // them. Example: two microphones, one speaker and one camera give 2 audio inputs, 1 audio
        // output and 1 video input.
        audioInputs = all.filter { it.kind == MediaDeviceKind.AUDIOINPUT }
        audioOutputs = all.filter { it.kind == MediaDeviceKind.AUDIOOUTPUT }
        videoInputs = all.filter { it.kind == MediaDeviceKind.VIDEOINPUT }
    }

    // UI flags
    var isLoadingModalVisible: Boolean = false
    var updateIsLoadingModalVisible: (Boolean) -> Unit = { isLoadingModalVisible = it }
    var alertVisible: Boolean = false
    var alertMessage: String = ""
    var alertType: String = "success"
    var alertDuration: Int = 3000

    // UI sub-state fields (written by plain assignment from the ui/zenterex sub-states)
    var addGrid: Boolean = false
    /**
     * Apart from the earlier lambdas that target them, such as updateAddGrid or updateCanRecord,
     * these fields have no setters of their own in this class.
     */
    var addAltGrid: Boolean = false
    var smallScreen: Boolean = false
    var doPaginate: Boolean = false
    var micAction: Boolean = false
    var videoAction: Boolean = false
    var screenAction: Boolean = false
    var chatAction: Boolean = false
    override var canRecord: Boolean = false
    var clearedToRecord: Boolean = false
    override var recordResumed: Boolean = false
    override var recordStopped: Boolean = false
    var showRecordButtons: Boolean = false
    var recordingAddText: Boolean = false
    override var recordingNameTags: Boolean = true
    var canStartBreakout: Boolean = false
    override var useImageBackground: Boolean = false
    var showMessagesBadge: Boolean = false
    var gridRows: Int = 0
    var gridCols: Int = 0
    var altGridRows: Int = 0
    var altGridCols: Int = 0
    override var currentUserPage: Int = 0
    var numberPages: Int = 1
    var totalReqWait: Int = 0
    var currentRoomIndex: Int = 0
    var participantsCounter: Int = 0
    var paginationHeightWidth: Double = 40.0
    var paginationDirection: String = "horizontal"
    var audioRequestState: String = "none"
    var videoRequestState: String = "none"
    var chatRequestState: String = "none"
    var requestFilter: String = ""
    override var recordingAudioOptions: String = "all"
    override var recordingVideoOptions: String = "all"
    override var recordingVideoType: String = "fullDisplay"
    override var recordingBackgroundColor: String = "#83c0e9"
    override var recordingNameTagsColor: String = "#ffffff"
    override var recordingOrientationVideo: String = "landscape"
    var recordingCustomText: String = "Add Text"
    var recordingCustomTextPosition: String = "top"
    var recordingCustomTextColor: String = "#ffffff"
    /**
     * coHost starts as NO_CO_HOST, the constant from the co-host methods package.
     */
    var coHost: String = NO_CO_HOST
    /**
     * Four responsibilities, named participants, media, waiting and chat, each start with both
     * value and dedicated set to false. The list type is read-only, so a change means assigning a
     * new list.
     */
    var coHostResponsibility: List<CoHostResponsibility> = listOf(
        CoHostResponsibility(name = "participants", value = false, dedicated = false),
        CoHostResponsibility(name = "media", value = false, dedicated = false),
        CoHostResponsibility(name = "waiting", value = false, dedicated = false),
        CoHostResponsibility(name = "chat", value = false, dedicated = false),
    )
    var newParticipantAction: String = "autoAssignNewRoom"
    var meetingProgressTime: String = "00:00:00"
    var audioRequestTime: Long? = null
    var videoRequestTime: Long? = null
    var screenRequestTime: Long? = null
    var chatRequestTime: Long? = null
    var gridSizes: GridSizes = GridSizes(gridWidth = 0, gridHeight = 0, altGridWidth = 0, altGridHeight = 0)
    var componentSizes: ComponentSizes = ComponentSizes(mainWidth = 0.0, mainHeight = 0.0, otherWidth = 0.0, otherHeight = 0.0)
    override var shapes: List<WhiteboardShape> = emptyList()

    // Modal visibility
    var isMenuModalVisible: Boolean = false
    var isRecordingModalVisible: Boolean = false
    var isSettingsModalVisible: Boolean = false
    var isRequestsModalVisible: Boolean = false
    var isWaitingModalVisible: Boolean = false
    var isCoHostModalVisible: Boolean = false
    var isMediaSettingsModalVisible: Boolean = false
    var isDisplaySettingsModalVisible: Boolean = false
    var isParticipantsModalVisible: Boolean = false
    var isMessagesModalVisible: Boolean = false
    var isConfirmExitModalVisible: Boolean = false
    var isConfirmHereModalVisible: Boolean = false
    var isShareEventModalVisible: Boolean = false
    var isPollModalVisible: Boolean = false
    var isBreakoutRoomsModalVisible: Boolean = false
    var isBackgroundModalVisible: Boolean = false
    var isConfigureWhiteboardModalVisible: Boolean = false
    var isWhiteboardModalVisible: Boolean = false

    /**
     * Returns this instance itself. Code that asks for the latest parameters, such as
     * newPipeProducer's rollback when this store is its parameters, gets the live store rather
     * than a copy.
     */
    override val updatedAllParams: ZenterexParameters get() = this

    /**
     * A getter, not a stored value, so each read builds a new EngineReorderStreamsParameters over
     * this store.
     */
    override val reorderStreamsParameters: ReorderStreamsParameters
        get() = EngineReorderStreamsParameters(this)

    // Function-valued members: the media and room functions bound to this store.
    override var calculateRowsAndColumns: (CalculateRowsAndColumnsOptions) -> Result<List<Int>> =
        ::calculateRowsAndColumnsImpl
    /**
     * calculateRowsAndColumns, dispStreams, mixStreams, resumePauseStreams, sleep and
     * prepopulateUserMedia hold the functions themselves. Their results, including a failed
     * Result, reach callers unchanged.
     */
    override var dispStreams: suspend (DispStreamsOptions) -> Unit = com.zenterex.sdk.dispStreams
    override var mixStreams: suspend (MixStreamsOptions) -> List<Stream?> = com.zenterex.sdk.mixStreams
    override var resumePauseStreams: suspend (ResumePauseStreamsOptions) -> Result<Unit> = com.zenterex.sdk.resumePauseStreams
    override var sleep: suspend (SleepOptions) -> Unit = com.zenterex.sdk.sleep
    /**
     * Unwraps the Result with getOrThrow, so callers of this member see the failure as a thrown
     * exception. rePort, trigger, compareActiveNames, compareScreenStates and closeAndResize
     * follow the same pattern.
     */
    override var reorderStreams: suspend (ReorderStreamsOptions) -> Unit = { options ->
        com.zenterex.sdk.consumers.reorderStreams(options).getOrThrow()
    }
    override var prepopulateUserMedia: suspend (PrepopulateUserMediaOptions) -> Unit = com.zenterex.sdk.prepopulateUserMedia
    /**
     * Unlike reorderStreams, autoAdjust returns the Result as is, leaving the failure check to its
     * caller.
     */
    var autoAdjust: suspend (AutoAdjustOptions) -> Result<List<Int>> = { options ->
        com.zenterex.sdk.consumers.autoAdjust(options)
    }
    override var rePort: suspend (RePortOptions) -> Unit = { options ->
        com.zenterex.sdk.consumers.rePort(options).getOrThrow()
    }
    /**
     * Both timer members delegate straight to the recording methods. recordResumeTimer passes on
     * that function's Boolean result.
     */
    override var recordStartTimer: suspend (RecordStartTimerOptions) -> Unit = { options ->
        com.zenterex.sdk.methods.recording_methods.recordStartTimer(options)
    }
    override var recordResumeTimer: suspend (RecordResumeTimerOptions) -> Boolean = { options ->
        com.zenterex.sdk.methods.recording_methods.recordResumeTimer(options)
    }
    /**
     * Each call builds a new wrapper over this store rather than reusing one.
     */
    override fun createCompareActiveNamesParameters(): CompareActiveNamesParameters = EngineCompareActiveNamesParameters(this)
    override fun createCompareScreenStatesParameters(): CompareScreenStatesParameters = EngineCompareScreenStatesParameters(this)

    /**
     * Always returns this store, never null, although the declared type allows null.
     */
    override fun asStopCanvasStreamParameters(): StopCanvasStreamParameters? = this

    var trigger: suspend (TriggerOptions) -> Unit = { options ->
        com.zenterex.sdk.consumers.trigger(options).getOrThrow()
    }
    override var compareActiveNames: suspend (CompareActiveNamesOptions) -> Unit = { options ->
        com.zenterex.sdk.consumers.compareActiveNames(options).getOrThrow()
    }
    override var compareScreenStates: suspend (CompareScreenStatesOptions) -> Unit = { options ->
        com.zenterex.sdk.consumers.compareScreenStates(options).getOrThrow()
    }
    /**
     * When the options carry no parameters, this store is put in their place. The underlying
     * function would otherwise log and return without consuming anything. Parameters already
     * present are kept.
     */
    var receiveAllPipedTransports: suspend (ReceiveAllPipedTransportsOptions) -> Unit = { options ->
        com.zenterex.sdk.consumers.socket_receive_methods.receiveAllPipedTransports(
            if (options.parameters != null) options else options.copy(parameters = this),
        )
    }
    /**
     * Packs producerId, kind and this store into CloseAndResizeOptions, so the resize always works
     * on this store's state. A failed Result is thrown as an exception.
     */
    override var closeAndResize: suspend (producerId: String, kind: String) -> Unit = { producerId, kind ->
        com.zenterex.sdk.consumers.closeAndResize(CloseAndResizeOptions(producerId, kind, this)).getOrThrow()
    }
    /**
     * Builds a new JoinConsumeRoomParamsAdapter over this store on each call and returns the pair
     * of lists that the consumer connectIps gives back.
     */
    var connectIps: suspend (ConnectIpsOptions) -> Pair<List<Map<String, Any>>, List<String>> = { options ->
        com.zenterex.sdk.consumers.connectIps(options, JoinConsumeRoomParamsAdapter(this))
    }
    /**
     * The three send-transport members are bound to function references with a Unit result, so
     * their callers receive no outcome value.
     */
    override var connectSendTransportAudio: suspend (ConnectSendTransportAudioOptions) -> Unit = ::connectSendTransportAudioIgnoringResult
    override var connectSendTransportVideo: suspend (ConnectSendTransportVideoOptions) -> Unit = ::connectSendTransportVideoIgnoringResult
    override var connectSendTransportScreen: suspend (ConnectSendTransportScreenOptions) -> Unit = ::connectSendTransportScreenIgnoringResult
    var getVideos: suspend (GetVideosOptions) -> Unit = getVideosOrThrow
}
