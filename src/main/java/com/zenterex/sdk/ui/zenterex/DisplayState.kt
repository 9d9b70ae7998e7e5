package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.consumers.ComponentSizes
import com.zenterex.sdk.consumers.GridSizes
import com.zenterex.sdk.methods.ZenterexParameters

class DisplayState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    var isWideScreen by mutableStateOf(parameters.wideScreen)
        private set
    var isMediumScreen by mutableStateOf(parameters.mediumScreen)
        private set
    var isSmallScreen by mutableStateOf(parameters.smallScreen)
        private set
    var componentSizes: ComponentSizes by mutableStateOf(parameters.componentSizes)
        private set
    var gridSizes: GridSizes by mutableStateOf(parameters.gridSizes)
        private set
    var gridRows by mutableStateOf(parameters.gridRows)
        private set
    var gridCols by mutableStateOf(parameters.gridCols)
        private set
    var altGridRows by mutableStateOf(parameters.altGridRows)
        private set
    var altGridCols by mutableStateOf(parameters.altGridCols)
        private set
    var meetingDisplayType by mutableStateOf(parameters.meetingDisplayType)
        private set
    var forceFullDisplay by mutableStateOf(parameters.forceFullDisplay)
        private set
    var screenForceFullDisplay by mutableStateOf(parameters.screenForceFullDisplay)
        private set
    var mainHeightWidth by mutableStateOf(parameters.mainHeightWidth)
        private set
    var paginationDirection by mutableStateOf(parameters.paginationDirection)
        private set
    var paginationHeightWidth by mutableStateOf(parameters.paginationHeightWidth)
        private set
    var doPaginate by mutableStateOf(parameters.doPaginate)
        private set
    private var addGridState by mutableStateOf(parameters.addGrid)
    private var addAltGridState by mutableStateOf(parameters.addAltGrid)

    var addGridEnabled: Boolean
        get() = addGridState
        set(value) {
            addGridState = value
            parameters.addGrid = value
        }

    var addAltGridEnabled: Boolean
        get() = addAltGridState
        set(value) {
            addAltGridState = value
            parameters.addAltGrid = value
        }

    fun setWideScreenFlag(value: Boolean) {
        isWideScreen = value
        parameters.wideScreen = value
    }

    fun setMediumScreenFlag(value: Boolean) {
        isMediumScreen = value
        parameters.mediumScreen = value
    }

    fun setSmallScreenFlag(value: Boolean) {
        isSmallScreen = value
        parameters.smallScreen = value
    }

    fun updateComponentSizes(value: ComponentSizes) {
        componentSizes = value
        parameters.componentSizes = value
        notifier()
    }

    fun updateGridSizes(value: GridSizes) {
        gridSizes = value
        parameters.gridSizes = value
        notifier()
    }

    fun updateGridRows(value: Int) {
        gridRows = value
        parameters.gridRows = value
    }

    fun updateGridCols(value: Int) {
        gridCols = value
        parameters.gridCols = value
    }

    fun updateAltGridRows(value: Int) {
        altGridRows = value
        parameters.altGridRows = value
    }

    fun updateAltGridCols(value: Int) {
        altGridCols = value
        parameters.altGridCols = value
    }

    fun updateMeetingDisplayType(value: String) {
        meetingDisplayType = value
        parameters.meetingDisplayType = value
        notifier()
    }

    fun updateForceFullDisplay(value: Boolean) {
        forceFullDisplay = value
        parameters.forceFullDisplay = value
        notifier()
    }

    fun updateScreenForceFullDisplay(value: Boolean) {
        screenForceFullDisplay = value
        parameters.updateScreenForceFullDisplay(value)
    }

    fun updateMainHeightWidth(value: Double) {
        mainHeightWidth = value
        parameters.updateMainHeightWidth(value)
        notifier()
    }

    fun refresh() {
        isWideScreen = parameters.wideScreen
        isMediumScreen = parameters.mediumScreen
        isSmallScreen = parameters.smallScreen
        componentSizes = parameters.componentSizes
        gridSizes = parameters.gridSizes
        gridRows = parameters.gridRows
        gridCols = parameters.gridCols
        altGridRows = parameters.altGridRows
        altGridCols = parameters.altGridCols
        meetingDisplayType = parameters.meetingDisplayType
        forceFullDisplay = parameters.forceFullDisplay
        screenForceFullDisplay = parameters.screenForceFullDisplay
        mainHeightWidth = parameters.mainHeightWidth
        paginationDirection = parameters.paginationDirection
        paginationHeightWidth = parameters.paginationHeightWidth
        doPaginate = parameters.doPaginate
        addGridState = parameters.addGrid
        addAltGridState = parameters.addAltGrid
    }
}
