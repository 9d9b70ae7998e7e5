package com.zenterex.sdk.ui

import androidx.compose.ui.test.*
import com.zenterex.sdk.testing.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class T1ExploreTest {
    @Test fun explore() = t1Meeting { st ->
        fun dump(s: String) { mainClock.advanceTimeBy(1500); Thread.sleep(1500); waitForIdle(); println("DUMP $s\n  A=${texts(0)}\n  B=${texts(1)}") }
        aliceAndBob("rx")
        dump("joined")
        click(1, "Video"); dump("bob video")
        click(1, "Mic"); dump("bob mic")
        click(1, "Mic"); dump("bob mic off")
        click(1, "Video"); dump("bob video off")
        st[0]!!.screenCapturePermission = { mapOf("resultCode" to android.app.Activity.RESULT_OK, "data" to android.content.Intent()) }
        click(0, "Screen"); dump("alice screen")
        println("B screen params: shared=${st[1]!!.parameters.shareScreenStarted} screenId=${st[1]!!.parameters.screenId}")
        click(0, "Screen"); dump("alice screen off")
        click(0, "Video"); dump("alice video")
        click(0, "Menu"); click(0, "Media Settings"); dump("media settings")
        click(0, "Switch Camera"); dump("switch cam")
        println("facing=${st[0]!!.parameters.currentFacingMode}")
        click(0, "Close"); click(0, "Menu"); click(0, "Display Settings"); dump("display")
        click(0, "video"); click(0, "Save"); dump("display video")
        click(0, "Menu"); click(0, "Virtual Background"); dump("bg")
        click(0, "Blur"); click(0, "Apply"); dump("bg blur")
        println("bg=${st[0]!!.parameters.selectedBackground} ")
    }
}
