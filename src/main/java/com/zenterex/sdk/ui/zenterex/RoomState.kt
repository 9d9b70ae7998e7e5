package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.socket.ResponseJoinRoom

class RoomState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    var roomName by mirror(ZenterexParameters::roomName)
    var member by mirror(ZenterexParameters::member)
    var adminPasscode by mirror(ZenterexParameters::adminPasscode)
    var islevel by mirror(ZenterexParameters::islevel)
    var apiUserName by mirror(ZenterexParameters::apiUserName)
    var apiToken by mirror(ZenterexParameters::apiToken)
    var link by mirror(ZenterexParameters::link)
    var coHost by mirror(ZenterexParameters::coHost)
    var eventType by mirror(ZenterexParameters::eventType)
    var participants by mirror(ZenterexParameters::participants)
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

    fun updateRoomName(value: String) { roomName = value; parameters.updateRoomName(value) }
    fun updateMember(value: String) { member = value; parameters.updateMember(value) }
    fun updateAdminPasscode(value: String) { adminPasscode = value; parameters.updateAdminPasscode(value) }
    fun updateIslevel(value: String) { islevel = value; parameters.updateIslevel(value) }
    fun updateApiUserName(value: String) { apiUserName = value; parameters.updateApiUserName(value) }
    fun updateApiToken(value: String) { apiToken = value; parameters.updateApiToken(value) }
    fun updateLink(value: String) { link = value; parameters.updateLink(value) }
    fun updateCoHost(value: String) { coHost = value; notifier() }
    fun updateEventType(value: EventType) { eventType = value; notifier() }

    fun updateParticipants(value: List<Participant>) {
        participants = value
        participantsCounter = value.size
        parameters.updateParticipants(value)
        parameters.participantsCounter = value.size
        notifier()
    }

    fun updateParticipantsFilter(value: String) { participantsFilter = value }

    fun updateRoomData(response: ResponseJoinRoom) {
        roomData = response
        parameters.updateRoomData(response)
        notifier()
    }

    override fun refresh() {
        super.refresh()
        participantsCounter = parameters.participants.size
    }
}
