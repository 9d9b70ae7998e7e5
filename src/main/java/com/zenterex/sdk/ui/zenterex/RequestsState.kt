package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.Request

class RequestsState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    var list: List<Request> by mutableStateOf(parameters.requestList)
        private set
    var filter by mutableStateOf(parameters.requestFilter)
        private set
    var totalPending by mutableStateOf(parameters.totalReqWait)
        private set
    var audioRequestState by mutableStateOf(parameters.audioRequestState)
        private set
    var videoRequestState by mutableStateOf(parameters.videoRequestState)
        private set
    var screenRequestState by mutableStateOf(parameters.screenRequestState)
        private set
    var chatRequestState by mutableStateOf(parameters.chatRequestState)
        private set
    var micAction by mutableStateOf(parameters.micAction)
        private set
    var videoAction by mutableStateOf(parameters.videoAction)
        private set
    var screenAction by mutableStateOf(parameters.screenAction)
        private set
    var chatAction by mutableStateOf(parameters.chatAction)
        private set
    var audioRequestTime: Long? by mutableStateOf(parameters.audioRequestTime)
        private set
    var videoRequestTime: Long? by mutableStateOf(parameters.videoRequestTime)
        private set
    var screenRequestTime: Long? by mutableStateOf(parameters.screenRequestTime)
        private set
    var chatRequestTime: Long? by mutableStateOf(parameters.chatRequestTime)
        private set

    val filteredList: List<Request>
        get() = if (filter.isBlank()) list
        else list.filter {
            (it.name ?: it.username ?: "").contains(filter, ignoreCase = true) ||
                it.icon.contains(filter, ignoreCase = true)
        }

    fun updateList(value: List<Request>) {
        list = value
        totalPending = value.size
        parameters.requestList = value
        parameters.totalReqWait = value.size
        notifier()
    }

    fun updateFilter(value: String) {
        filter = value
        parameters.requestFilter = value
    }

    fun updateTotalPending(value: Int) {
        totalPending = value
        parameters.totalReqWait = value
        notifier()
    }

    fun updateAudioRequestState(value: String) {
        audioRequestState = value
        parameters.audioRequestState = value
        notifier()
    }

    fun updateVideoRequestState(value: String) {
        videoRequestState = value
        parameters.videoRequestState = value
        notifier()
    }

    fun updateScreenRequestState(value: String) {
        screenRequestState = value
        parameters.screenRequestState = value
        notifier()
    }

    fun updateChatRequestState(value: String) {
        chatRequestState = value
        parameters.chatRequestState = value
        notifier()
    }

    fun updateMicAction(value: Boolean) {
        micAction = value
        parameters.micAction = value
        notifier()
    }

    fun updateVideoAction(value: Boolean) {
        videoAction = value
        parameters.videoAction = value
        notifier()
    }

    fun updateScreenAction(value: Boolean) {
        screenAction = value
        parameters.screenAction = value
        notifier()
    }

    fun updateChatAction(value: Boolean) {
        chatAction = value
        parameters.chatAction = value
        notifier()
    }

    fun updateAudioRequestTime(value: Long?) {
        audioRequestTime = value
        parameters.audioRequestTime = value
    }

    fun updateVideoRequestTime(value: Long?) {
        videoRequestTime = value
        parameters.videoRequestTime = value
    }

    fun updateScreenRequestTime(value: Long?) {
        screenRequestTime = value
        parameters.screenRequestTime = value
    }

    fun updateChatRequestTime(value: Long?) {
        chatRequestTime = value
        parameters.chatRequestTime = value
    }

    fun refresh() {
        list = parameters.requestList
        filter = parameters.requestFilter
        totalPending = parameters.totalReqWait
        audioRequestState = parameters.audioRequestState
        videoRequestState = parameters.videoRequestState
        screenRequestState = parameters.screenRequestState
        chatRequestState = parameters.chatRequestState
        micAction = parameters.micAction
        videoAction = parameters.videoAction
        screenAction = parameters.screenAction
        chatAction = parameters.chatAction
        audioRequestTime = parameters.audioRequestTime
        videoRequestTime = parameters.videoRequestTime
        screenRequestTime = parameters.screenRequestTime
        chatRequestTime = parameters.chatRequestTime
    }
}
