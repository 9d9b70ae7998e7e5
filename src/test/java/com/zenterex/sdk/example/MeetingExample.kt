/*
 * Drives the meeting UI against a local test server. It fills in the welcome form, presses
 * Connect, waits for the form to go away, and saves a PNG screenshot before and after. use closes
 * the server when the test ends.
 */
package com.zenterex.sdk.example

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.graphics.asSkiaBitmap
import com.zenterex.sdk.testing.StandInServer
import com.zenterex.sdk.ui.zenterex.ZenterexGeneric
import com.zenterex.sdk.ui.zenterex.ZenterexGenericOptions
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The host app's part: start the server, show the meeting UI, fill the welcome page, connect. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class MeetingExample {
    @Test
    fun joinFromTheWelcomePage() = StandInServer().use { server ->
        runComposeUiTest {
            // localLink points the UI at the test server.
            setContent { ZenterexGeneric(ZenterexGenericOptions(localLink = server.url)) }
            save("welcome")
            onNodeWithText("Room Name").performTextInput("demo")
            onNodeWithText("Member").performTextInput("alice")
            // Replaces whatever the Level field holds instead of appending to it.
            onNodeWithText("Level").performTextReplacement("2")
            onNodeWithText("API Username").performTextInput("demo")
            onNodeWithText("API Token").performTextInput("token")
            onNodeWithText("Connect").performClick()
            // Done once no node shows Connect, taken as the welcome page having gone; after 15 s,
            // waitUntil fails the test.
            waitUntil(timeoutMillis = 15_000) { onAllNodes(androidx.compose.ui.test.hasText("Connect")).fetchSemanticsNodes().isEmpty() }
            save("meeting")
        }
    }

    private fun androidx.compose.ui.test.ComposeUiTest.save(name: String) {
        val bitmap = onRoot().captureToImage().asSkiaBitmap()
        val png = Image.makeFromBitmap(bitmap).encodeToData(EncodedImageFormat.PNG)!!.bytes
        // Written under target relative to the working directory, creating the folder first; a
        // failed PNG encode throws on the !!.
        File("target/example-$name.png").apply { parentFile.mkdirs() }.writeBytes(png)
    }
}
