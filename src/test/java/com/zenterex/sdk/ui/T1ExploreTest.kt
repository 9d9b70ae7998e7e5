package com.zenterex.sdk.ui

import androidx.compose.ui.test.*
import com.zenterex.sdk.testing.*
import com.zenterex.sdk.ui.zenterex.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class T1ExploreTest {
    @Test fun explore() = t1Meeting(1) { st ->
        org.robolectric.shadows.ShadowLog.stream = System.out
        join(0, "ry", "alice", "2"); waitSeen(0, "Leave"); waitSeen(0, "alice")
        val s = st[0]!!
        s.screenCapturePermission = { mapOf("resultCode" to android.app.Activity.RESULT_OK, "data" to android.content.Intent()) }
        val p = s.parameters
        try {
            val click = ZenterexClickScreenShareParameters(p, s)
            kotlinx.coroutines.runBlocking {
                com.zenterex.sdk.consumers.requestScreenShareImpl(click.socket, click.showAlert, p.localUIMode, p.targetResolution, p.targetResolutionHost, { _, _, _ -> }, click.startParameters)
            }
        } catch (t: Throwable) { println("EXPLORE FAIL"); t.printStackTrace(System.out) }
        println("EXPLORE shared=${p.shared} ${texts(0)}")
    }
}
