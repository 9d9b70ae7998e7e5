/*
 * Chooses which entry screen to show, and renders a form that collects room and API details before
 * connecting. PreJoinOrWelcome checks the options in a fixed priority and delegates to a custom
 * widget, PreJoinPage or WelcomePage. WelcomePage shows each field of state.room and writes every
 * edit back through that room's update methods. The Connect button passes the current room values
 * to state.connectAndValidate.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun PreJoinOrWelcome(state: ZenterexGenericState) {
    val options = state.options
    // Null credentials and an empty apiKey both give false. For example, an apiKey of "" falls
    // through to the later branches.
    val hasCredentials = options.credentials?.let { it.apiKey.isNotEmpty() } ?: false
    val overrideWidget = options.preJoinPageWidget
    when {
        // A caller-supplied widget takes priority even when usable credentials exist, so neither
        // built-in page is shown.
        overrideWidget != null -> overrideWidget.invoke(state)
        hasCredentials -> PreJoinPage(state)
        // Either no-UI option, create or join, is enough to enter this branch.
        options.noUIPreJoinOptionsCreate != null || options.noUIPreJoinOptionsJoin != null ->
            // No-UI pre-join options go straight to the pre-join page unless returnUI is set
            if (!options.returnUI) {
                PreJoinPage(state)
            } else {
                WelcomePage(state)
            }
        else -> WelcomePage(state)
    }
}

@Composable
fun WelcomePage(state: ZenterexGenericState) {
    val room = state.room
    val options = state.options

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color(0xFF0B172A)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 32.dp, vertical = 48.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Welcome to ZenteRex",
                style = MaterialTheme.typography.headlineLarge,
                color = Color.White,
                textAlign = TextAlign.Center
            )

            // The field shows room.roomName, so typed text appears only once updateRoomName
            // changes that value.
            OutlinedTextField(
                value = room.roomName,
                onValueChange = remember(room) { room::updateRoomName },
                label = { Text("Room Name") },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = room.member,
                onValueChange = remember(room) { room::updateMember },
                label = { Text("Member") },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = room.adminPasscode,
                onValueChange = remember(room) { room::updateAdminPasscode },
                label = { Text("Admin Passcode") },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = room.islevel,
                onValueChange = remember(room) { room::updateIslevel },
                label = { Text("Level") },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = room.apiUserName,
                onValueChange = remember(room) { room::updateApiUserName },
                label = { Text("API Username") },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = room.apiToken,
                onValueChange = remember(room) { room::updateApiToken },
                label = { Text("API Token") },
                modifier = Modifier.fillMaxWidth()
            )

            // The remembered lambda reads room's properties when clicked, not when it is created,
            // so it sends the latest typed values without being rebuilt.
            Button(onClick = remember(state, room, options) {
                {
                    // A blank typed username, such as "  ", falls back to the credentials'
                    // apiUserName, or to an empty string when there are no credentials. The token
                    // gets no such fallback.
                    val resolvedUser = if (room.apiUserName.isNotBlank()) room.apiUserName else options.credentials?.apiUserName.orEmpty()
                    // Arguments are positional, so reordering them here would send values into the
                    // wrong parameters.
                    state.connectAndValidate(
                        room.roomName,
                        room.member,
                        room.adminPasscode,
                        room.islevel,
                        resolvedUser,
                        room.apiToken
                    )
                }
            }, modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp)) {
                Text("Connect")
            }
        }
    }
}
