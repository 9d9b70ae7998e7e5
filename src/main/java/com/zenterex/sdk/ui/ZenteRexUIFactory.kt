/*
 * Creates the UI components from their options objects through one entry point; each method only
 * passes the options to the matching constructor and returns the result, so any checks or defaults
 * come from the component classes themselves.
 */
package com.zenterex.sdk.ui

import com.zenterex.sdk.ui.components.Button
import com.zenterex.sdk.ui.components.ButtonOptions
import com.zenterex.sdk.ui.components.ControlButtons
import com.zenterex.sdk.ui.components.ControlButtonsOptions
import com.zenterex.sdk.ui.components.Grid
import com.zenterex.sdk.ui.components.GridOptions
import com.zenterex.sdk.ui.components.Modal
import com.zenterex.sdk.ui.components.ModalOptions
import com.zenterex.sdk.ui.components.Text
import com.zenterex.sdk.ui.components.TextOptions
import com.zenterex.sdk.ui.components.VideoCard
import com.zenterex.sdk.ui.components.VideoCardOptions

/**
 * Factory for creating ZenteRex UI components
 */
object ZenteRexUIFactory {
    /**
     * Each call returns a new instance, and the factory holds no state, so nothing is cached or
     * shared between calls.
     */
    fun createVideoCard(options: VideoCardOptions): VideoCard {
        return VideoCard(options)
    }

    fun createControlButtons(options: ControlButtonsOptions): ControlButtons {
        return ControlButtons(options)
    }

    fun createModal(options: ModalOptions): Modal {
        return Modal(options)
    }

    fun createGrid(options: GridOptions): Grid {
        return Grid(options)
    }

    fun createText(options: TextOptions): Text {
        return Text(options)
    }

    fun createButton(options: ButtonOptions): Button {
        return Button(options)
    }
}
