/*
 * Builds several UI components straight from their option objects and renders them one page at a
 * time in a single Compose tree. It checks the texts they show and that clicks reach the handlers
 * they were given. Every handler appends a tag to one shared list, so the final assertion checks
 * the order of the clicks. The same assertion also confirms that the disabled button added
 * nothing.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.*
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.ui.ZenteRexUIFactory
import com.zenterex.sdk.ui.components.display.*
import com.zenterex.sdk.ui.components.exit.*
import com.zenterex.sdk.ui.examples.VideoCardExample
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class ComponentsTest {
    // Each component shows its options' texts and its buttons call the handlers.
    @Test
    fun componentsRenderTheirOptions() = runComposeUiTest {
        val clicks = mutableListOf<String>()
        val f = ZenteRexUIFactory
        val card = VideoCardExample().createVideoCard(Participant(name = "Ada Lovelace", islevel = "2", muted = true), null)
        val grid = f.createGrid(GridOptions(columns = 2)).apply {
            addChild(f.createText(TextOptions("Welcome")))
            addChild(f.createButton(ButtonOptions("Go", { clicks += "go" })))
            addChild(f.createControlButtons(ControlButtonsOptions(listOf(ControlButton("Record", onPress = { clicks += "rec" })))))
        }
        val modal = f.createModal(ModalOptions(title = "Settings", message = "Pick one", onClose = { clicks += "close" }))
        val tiles = listOf(MiniAudio(MiniAudioOptions("Bob Stone")), MiniAudio(MiniAudioOptions("cy")))
        val bar = ControlButtonsAltComponent(ControlButtonsAltComponentOptions(listOf(ControlButton("Mic", onPress = { clicks += "mic" }), ControlButton("Cam", disabled = true, onPress = { clicks += "cam" }))))
        val exit = ConfirmExitModal(ConfirmExitModalOptions(true, onConfirm = { clicks += "exit" }, onClose = { clicks += "cancel" }, onLeave = { clicks += "leave" }))
        // Changing page recomposes the when below, so each group of assertions sees only the
        // components of the current page.
        var page by mutableIntStateOf(0)
        setContent {
            when (page) {
                0 -> Column { Box(Modifier.size(320.dp, 200.dp)) { card.renderCompose() }; grid.renderCompose() }
                1 -> modal.renderCompose()
                2 -> Column { FlexibleVideo(FlexibleVideoOptions(200, 100, 1, 2, tiles)).renderCompose(); bar.renderCompose() }
                else -> exit.renderCompose()
            }
        }
        // These three checks read the card, built from a muted participant with islevel "2":
        // clicking Unmute must switch the label to Mute and clear isMuted.
        onNodeWithText("Host").assertExists()
        onNodeWithText("Unmute").performClick()
        onNodeWithText("Mute").assertExists()
        assertFalse(card.isMuted)
        onNodeWithText("Welcome").assertExists()
        onNodeWithText("Go").performClick()
        onNodeWithText("Record").performClick()
        page = 1
        onNodeWithText("Pick one").assertExists()
        onNodeWithText("Close").performClick()
        // After Close the title is gone, so the modal hides itself as well as calling onClose.
        onNodeWithText("Settings").assertDoesNotExist()
        page = 2
        // Each mini audio tile shows initials: "Bob Stone" gives BS, and the single word "cy"
        // gives C.
        onNodeWithText("BS").assertExists()
        onNodeWithText("C").assertExists()
        // Cam was built with disabled = true, so its click must add nothing; only "mic" comes from
        // this bar in the expected list.
        listOf("Mic", "Cam").forEach { onNodeWithContentDescription(it).performClick() }
        page = 3
        onNodeWithText("Are you sure you want to exit?").assertExists()
        listOf("Cancel", "Leave room", "Exit").forEach { onNodeWithText(it).performClick() }
        assertEquals(listOf("go", "rec", "close", "mic", "cancel", "leave", "exit"), clicks)
    }
}
