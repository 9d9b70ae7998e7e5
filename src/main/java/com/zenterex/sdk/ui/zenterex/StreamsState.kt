package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.methods.ZenterexParameters

class StreamsState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    var screenStates by mutableStateOf(parameters.screenStates)
        private set
    var mainScreenFilled by mutableStateOf(parameters.mainScreenFilled)
        private set
    var adminOnMainScreen by mutableStateOf(parameters.adminOnMainScreen)
        private set
    var mainScreenPerson by mutableStateOf(parameters.mainScreenPerson)
        private set
    var mainGridStream by mutableStateOf(parameters.mainGridStream)
        private set
    var otherGridStreams by mutableStateOf(parameters.otherGridStreams)
        private set
    var audioOnlyStreams by mutableStateOf(parameters.audioOnlyStreams)
        private set
    var allVideoStreams by mutableStateOf(parameters.allVideoStreams)
        private set
    var currentUserPage by mutableStateOf(parameters.currentUserPage)
        private set
    var numberPages by mutableStateOf(parameters.numberPages)
        private set

    fun updateAdminOnMainScreen(value: Boolean) {
        adminOnMainScreen = value
        parameters.updateAdminOnMainScreen(value)
        notifier()
    }

    fun updateMainScreenFilled(value: Boolean) {
        mainScreenFilled = value
        parameters.updateMainScreenFilled(value)
        notifier()
    }

    fun updateMainScreenPerson(value: String) {
        mainScreenPerson = value
        parameters.updateMainScreenPerson(value)
        notifier()
    }

    fun refresh() {
        screenStates = parameters.screenStates
        mainScreenFilled = parameters.mainScreenFilled
        adminOnMainScreen = parameters.adminOnMainScreen
        mainScreenPerson = parameters.mainScreenPerson
        mainGridStream = parameters.mainGridStream
        otherGridStreams = parameters.otherGridStreams
        audioOnlyStreams = parameters.audioOnlyStreams
        allVideoStreams = parameters.allVideoStreams
        currentUserPage = parameters.currentUserPage
        numberPages = parameters.numberPages
    }
}
