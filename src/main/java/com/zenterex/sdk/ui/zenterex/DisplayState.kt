package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ComponentSizes
import com.zenterex.sdk.consumers.GridSizes
import com.zenterex.sdk.methods.ZenterexParameters

class DisplayState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    var isWideScreen by mirror(ZenterexParameters::wideScreen)
    var isMediumScreen by mirror(ZenterexParameters::mediumScreen)
    var isSmallScreen by mirror(ZenterexParameters::smallScreen)
    var componentSizes by mirror(ZenterexParameters::componentSizes)
    var gridSizes by mirror(ZenterexParameters::gridSizes)
    var gridRows by mirror(ZenterexParameters::gridRows)
    var gridCols by mirror(ZenterexParameters::gridCols)
    var altGridRows by mirror(ZenterexParameters::altGridRows)
    var altGridCols by mirror(ZenterexParameters::altGridCols)
    var meetingDisplayType by mirror(ZenterexParameters::meetingDisplayType)
    var forceFullDisplay by mirror(ZenterexParameters::forceFullDisplay)
    var screenForceFullDisplay by mirror(ZenterexParameters::screenForceFullDisplay)
    var mainHeightWidth by mirror(ZenterexParameters::mainHeightWidth)
    var paginationDirection by mirror(ZenterexParameters::paginationDirection)
    var paginationHeightWidth by mirror(ZenterexParameters::paginationHeightWidth)
    var doPaginate by mirror(ZenterexParameters::doPaginate)
    var addGridEnabled by mirror(ZenterexParameters::addGrid)
    var addAltGridEnabled by mirror(ZenterexParameters::addAltGrid)

    fun setWideScreenFlag(value: Boolean) { isWideScreen = value }
    fun setMediumScreenFlag(value: Boolean) { isMediumScreen = value }
    fun setSmallScreenFlag(value: Boolean) { isSmallScreen = value }
    fun updateComponentSizes(value: ComponentSizes) { componentSizes = value; notifier() }
    fun updateGridSizes(value: GridSizes) { gridSizes = value; notifier() }
    fun updateGridRows(value: Int) { gridRows = value }
    fun updateGridCols(value: Int) { gridCols = value }
    fun updateAltGridRows(value: Int) { altGridRows = value }
    fun updateAltGridCols(value: Int) { altGridCols = value }
    fun updateMeetingDisplayType(value: String) { meetingDisplayType = value; notifier() }
    fun updateForceFullDisplay(value: Boolean) { forceFullDisplay = value; notifier() }
    fun updateScreenForceFullDisplay(value: Boolean) { screenForceFullDisplay = value; parameters.updateScreenForceFullDisplay(value) }
    fun updateMainHeightWidth(value: Double) { mainHeightWidth = value; parameters.updateMainHeightWidth(value); notifier() }
}
