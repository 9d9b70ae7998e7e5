package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenterex.sdk.consumers.GeneratePageContentOptions
import com.zenterex.sdk.ui.ZenteRexUIComponent
import com.zenterex.sdk.ui.components.display.MiniCard
import com.zenterex.sdk.ui.components.display.MiniCardOptions
import com.zenterex.sdk.ui.components.renderComponent

@Composable
fun ConferenceRoomContent(state: ZenterexGenericState) {
    // A Box lets the modals drawn last sit above the meeting column.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0B172A))) {
        Column(modifier = Modifier.fillMaxSize()) {
            MeetingHeader(state)
            // weight(1f) gives the stage the space left after the header and the strips below.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f).padding(4.dp)) {
                // Wider than tall counts as wide.
                val wide = maxWidth > maxHeight
                // Flags are set in an effect, not during composition, and rerun when orientation
                // or width changes. E.g. a 500dp portrait view is small only, a 700dp portrait
                // view is medium, and a landscape view is wide, plus small when under 600dp.
                LaunchedEffect(wide, maxWidth) {
                    state.display.setWideScreenFlag(wide)
                    state.display.setMediumScreenFlag(!wide && maxWidth >= 600.dp)
                    state.display.setSmallScreenFlag(maxWidth < 600.dp)
                }
                MeetingStage(state, wide)
            }
            AudioOnlyStrip(state)
            Pagination(state)
            ControlStrip(state)
        }
        // Composed after the column so the modals draw on top.
        MeetingModals(state)
    }
}

@Composable
private fun MeetingHeader(state: ZenterexGenericState) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color(0xFF13233D)).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(state.room.roomName, color = Color.White, fontSize = 15.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            if (state.recording.recordStarted && !state.recording.recordStopped) {
                val label = if (state.recording.recordPaused) "Paused" else "REC"
                Text("$label ${state.recording.recordingProgressTime}", color = Color(0xFFE53935), fontSize = 13.sp)
            }
            Text(state.meeting.meetingProgressTime, color = Color.White, fontSize = 13.sp)
        }
    }
}

@Composable
private fun MeetingStage(state: ZenterexGenericState, wide: Boolean) {
    val streams = state.streams
    val display = state.display
    // Null entries are dropped before layout.
    val main = streams.mainGridStream.filterNotNull()
    val primary = streams.otherGridStreams.getOrNull(0).orEmpty()
    val alternate = streams.otherGridStreams.getOrNull(1).orEmpty()
    // mainHeightWidth is a percentage: 70 gives a 0.7 share, and values outside 0..100 are
    // clamped.
    val mainShare = (display.mainHeightWidth / 100.0).toFloat().coerceIn(0f, 1f)
    val showMain = main.isNotEmpty() && mainShare > 0f
    val showGrid = primary.isNotEmpty() || alternate.isNotEmpty()

    // With no streams to show, name cards stand in.
    if (!showMain && !showGrid) {
        ParticipantsFallback(state)
        return
    }
    val content: @Composable (Modifier, Modifier) -> Unit = { mainModifier, gridModifier ->
        if (showMain) {
            // Main streams share a single row, one column per card.
            Box(mainModifier) { CardGrid(main, rows = 1, columns = main.size) }
        }
        if (showGrid && (!showMain || mainShare < 1f)) {
            Column(gridModifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
                if (primary.isNotEmpty()) {
                    Box(Modifier.fillMaxWidth().weight(1f)) {
                        CardGrid(primary, rows = display.gridRows, columns = display.gridCols)
                    }
                }
                // The alternate grid needs both cards and the enable flag.
                if (alternate.isNotEmpty() && display.addAltGridEnabled) {
                    Box(Modifier.fillMaxWidth().weight(1f)) {
                        CardGrid(alternate, rows = display.altGridRows, columns = display.altGridCols)
                    }
                }
            }
        }
    }
    // Layout weights must be positive, so zero is raised to 0.0001. E.g. a share of 0.7 gives
    // weights 0.7 and 0.3; a share of 1 gives 1 and 0.0001, and the grid is not composed.
    val rest = if (showMain) (1f - mainShare).coerceAtLeast(0.0001f) else 1f
    // Wide screens put main and grid side by side; otherwise they are stacked.
    if (wide) {
        Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            content(
                Modifier.fillMaxHeight().weight(if (showMain) mainShare.coerceAtLeast(0.0001f) else 0.0001f),
                Modifier.fillMaxHeight().weight(rest),
            )
        }
    } else {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            content(
                Modifier.fillMaxWidth().weight(if (showMain) mainShare.coerceAtLeast(0.0001f) else 0.0001f),
                Modifier.fillMaxWidth().weight(rest),
            )
        }
    }
}

@Composable
private fun CardGrid(cards: List<ZenteRexUIComponent>, rows: Int, columns: Int) {
    // At least one column, so the row count below never divides by zero.
    val cols = columns.coerceAtLeast(1)
    // Rows grow to fit every card: 7 cards in 3 columns need (7+2)/3 = 3 rows even if rows is 1.
    // Empty cells keep their space so cards stay the same size.
    val neededRows = maxOf(rows, (cards.size + cols - 1) / cols).coerceAtLeast(1)
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        for (r in 0 until neededRows) {
            Row(Modifier.fillMaxWidth().weight(1f), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                for (c in 0 until cols) {
                    val card = cards.getOrNull(r * cols + c)
                    Box(Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.Center) {
                        // Keyed by id so a card keeps its composition state when its cell position
                        // changes.
                        card?.let { key(it.id) { it.renderComponent() } }
                    }
                }
            }
        }
    }
}

@Composable
private fun ParticipantsFallback(state: ZenterexGenericState) {
    // When no participants are listed, room.member alone is shown.
    val names = state.room.participants.map { it.name }.ifEmpty { listOf(state.room.member) }
    // Cards are rebuilt only when the list of names changes.
    val cards = remember(names) { names.map { MiniCard(MiniCardOptions(name = it)) } }
    // 1 card uses 1 column, 2 to 4 use 2, and more use 3; CardGrid adds rows as needed.
    val cols = when {
        cards.size <= 1 -> 1
        cards.size <= 4 -> 2
        else -> 3
    }
    CardGrid(cards, rows = 1, columns = cols)
}

@Composable
private fun AudioOnlyStrip(state: ZenterexGenericState) {
    val audioOnly = state.streams.audioOnlyStreams
    if (audioOnly.isEmpty()) return
    Row(
        modifier = Modifier.fillMaxWidth().height(88.dp).horizontalScroll(rememberScrollState()).padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        audioOnly.forEach { card -> key(card.id) { card.renderComponent() } }
    }
}

@Composable
private fun Pagination(state: ZenterexGenericState) {
    val pages = state.streams.numberPages
    // No pager is shown for a single page or none.
    if (pages <= 1) return
    val current = state.streams.currentUserPage
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
    ) {
        // Pages are zero-based, and the labels add one.
        for (page in 0 until pages) {
            TextButton(
                onClick = {
                    if (page != current) {
                        launchPageContent(
                            state.scope,
                            GeneratePageContentOptions(page = page, parameters = state.parameters),
                        )
                    }
                },
            ) {
                Text(text = "${page + 1}", color = if (page == current) Color(0xFF40C4FF) else Color.White)
            }
        }
    }
}
