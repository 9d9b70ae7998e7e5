package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.socket.ResponseJoinRoom

class RoomState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    var roomName by mutableStateOf(parameters.roomName)
        private set
    var member by mutableStateOf(parameters.member)
        private set
    var adminPasscode by mutableStateOf(parameters.adminPasscode)
        private set
    var islevel by mutableStateOf(parameters.islevel)
        private set
    var apiUserName by mutableStateOf(parameters.apiUserName)
        private set
    var apiToken by mutableStateOf(parameters.apiToken)
        private set
    var link by mutableStateOf(parameters.link)
        private set
    var coHost by mutableStateOf(parameters.coHost)
        private set
    var eventType: EventType by mutableStateOf(parameters.eventType)
        private set
    var participants: List<Participant> by mutableStateOf(parameters.participants)
        private set
    var participantsCounter by mutableStateOf(parameters.participantsCounter)
        private set
    var participantsFilter by mutableStateOf("")
        private set

    var roomData: ResponseJoinRoom? by mutableStateOf(null)
        private set

    val filteredParticipants: List<Participant>
        get() = if (participantsFilter.isBlank()) participants
        else participants.filter { it.name.contains(participantsFilter, ignoreCase = true) }

    val isHost: Boolean get() = islevel == "2"

    // Form fields: typed values only reach parameters, without a notification per key stroke.
    fun updateRoomName(value: String) {
        roomName = value
        parameters.updateRoomName(value)
    }

    fun updateMember(value: String) {
        member = value
        parameters.updateMember(value)
    }

    fun updateAdminPasscode(value: String) {
        adminPasscode = value
        parameters.updateAdminPasscode(value)
    }

    fun updateIslevel(value: String) {
        islevel = value
        parameters.updateIslevel(value)
    }

    fun updateApiUserName(value: String) {
        apiUserName = value
        parameters.updateApiUserName(value)
    }

    fun updateApiToken(value: String) {
        apiToken = value
        parameters.updateApiToken(value)
    }

    fun updateLink(value: String) {
        link = value
        parameters.updateLink(value)
    }

    fun updateCoHost(value: String) {
        coHost = value
        parameters.coHost = value
        notifier()
    }

    fun updateEventType(value: EventType) {
        eventType = value
        parameters.eventType = value
        notifier()
    }

    fun updateParticipants(value: List<Participant>) {
        participants = value
        participantsCounter = value.size
        parameters.updateParticipants(value)
        parameters.participantsCounter = value.size
        notifier()
    }

    fun updateParticipantsFilter(value: String) {
        participantsFilter = value
    }

    fun updateRoomData(response: ResponseJoinRoom) {
        roomData = response
        parameters.updateRoomData(response)
        notifier()
    }

    fun refresh() {
        roomName = parameters.roomName
        member = parameters.member
        adminPasscode = parameters.adminPasscode
        islevel = parameters.islevel
        apiUserName = parameters.apiUserName
        apiToken = parameters.apiToken
        link = parameters.link
        coHost = parameters.coHost
        eventType = parameters.eventType
        participants = parameters.participants
        // Events replace the member list in the store directly, so the counter follows its size.
        participantsCounter = parameters.participants.size
    }
}
