package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters

class StreamsState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    var screenStates by mirror(ZenterexParameters::screenStates)
    var mainScreenFilled by mirror(ZenterexParameters::mainScreenFilled)
    var adminOnMainScreen by mirror(ZenterexParameters::adminOnMainScreen)
    var mainScreenPerson by mirror(ZenterexParameters::mainScreenPerson)
    var mainGridStream by mirror(ZenterexParameters::mainGridStream)
    var otherGridStreams by mirror(ZenterexParameters::otherGridStreams)
    var audioOnlyStreams by mirror(ZenterexParameters::audioOnlyStreams)
    var allVideoStreams by mirror(ZenterexParameters::allVideoStreams)
    var currentUserPage by mirror(ZenterexParameters::currentUserPage)
    var numberPages by mirror(ZenterexParameters::numberPages)

    fun updateAdminOnMainScreen(value: Boolean) { adminOnMainScreen = value; parameters.updateAdminOnMainScreen(value); notifier() }
    fun updateMainScreenFilled(value: Boolean) { mainScreenFilled = value; parameters.updateMainScreenFilled(value); notifier() }
    fun updateMainScreenPerson(value: String) { mainScreenPerson = value; parameters.updateMainScreenPerson(value); notifier() }
}
