/*
 * Holds every setting for the generic Zenterex UI as one data class: the pre-join page, cloud room
 * endpoint and credentials, seed data, custom tile and workspace composables, sizing, theme flags
 * and runtime callbacks. Every property has a default, so callers set only what they need. The
 * three room clients default to lambdas that throw IllegalStateException when invoked, so joining
 * or creating a room fails until a real client is supplied. After construction, an init block
 * fills customComponent from customWorkspaceBuilder when only the builder was given.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.Composable
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.methods.utils.CreateJoinRoomResult
import com.zenterex.sdk.methods.utils.CreateZenteRexOptions
import com.zenterex.sdk.methods.utils.JoinZenteRexOptions
import com.zenterex.sdk.model.Credentials
import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.SeedData
import com.zenterex.sdk.model.Stream
import com.zenterex.sdk.producer_client.JoinRoomClientOptions
import com.zenterex.sdk.socket.ResponseJoinRoom

/**
 * Configuration options for the generic Zenterex UI, including deprecated aliases.
 */
data class ZenterexGenericOptions(
    val preJoinPageWidget: (@Composable (ZenterexGenericState) -> Unit)? = null,
    val localLink: String = "",
    val cloudRoomsEndpoint: String = "https://zenterex.com/v1/rooms",
    val connectZenteRex: Boolean = true,
    val credentials: Credentials? = null,
    val useLocalUIMode: Boolean? = null,
    val seedData: SeedData? = null,
    val useSeed: Boolean? = null,
    val imgSrc: String? = null,
    val sourceParameters: ZenterexParameters? = null,
    val updateSourceParameters: ((ZenterexParameters) -> Unit)? = null,
    val returnUI: Boolean = true,
    val noUIPreJoinOptionsCreate: Map<String, Any>? = null,
    val noUIPreJoinOptionsJoin: Map<String, Any>? = null,
    val cloudRoomSession: ZenteRexCloudRoomSession? = null,
    val defaultEventType: EventType = EventType.CONFERENCE,

    // Room join / creation clients
    val joinRoomClient: suspend (JoinRoomClientOptions) -> ResponseJoinRoom = { _ ->
        throw IllegalStateException("joinRoomClient is not configured. Provide ZenterexGenericOptions.joinRoomClient.")
    },
    val joinZenteRexRoom: suspend (JoinZenteRexOptions) -> CreateJoinRoomResult = { _ ->
        throw IllegalStateException("joinZenteRexRoom is not configured. Provide ZenterexGenericOptions.joinZenteRexRoom.")
    },
    val createZenteRexRoom: suspend (CreateZenteRexOptions) -> CreateJoinRoomResult = { _ ->
        throw IllegalStateException("createZenteRexRoom is not configured. Provide ZenterexGenericOptions.createZenteRexRoom.")
    },
    val onPreJoinError: ((String) -> Unit)? = null,

    // Per-tile card overrides
    val customVideoCard: (@Composable (Stream) -> Unit)? = null,
    val customAudioCard: (@Composable (Stream) -> Unit)? = null,
    val customMiniCard: (@Composable (Stream) -> Unit)? = null,

    // Replaces the main workspace component; falls back to customWorkspaceBuilder when unset.
    var customComponent: (@Composable (ZenterexGenericState) -> Unit)? = null,

    // Display sizing
    val containerWidthFraction: Float = 1f,
    val containerHeightFraction: Float = 1f,
    val containerStyle: ContainerStyleOptions = ContainerStyleOptions(),
    val uiOverrides: ZenterexUiOverrides = ZenterexUiOverrides(),
    val customWorkspaceBuilder: (@Composable (ZenterexGenericState) -> Unit)? = null,

    // Theme and UI strategy
    val useModernTheme: Boolean = true,
    val useModernUI: Boolean = true,
    val darkMode: Boolean? = null,

    // Optional runtime hooks
    var onToggleAudio: (suspend () -> Unit)? = null,
    var onToggleVideo: (suspend () -> Unit)? = null,
    var onToggleScreenShare: (suspend () -> Unit)? = null,
    var onShowModal: ((String) -> Unit)? = null
) {
    // A computed alias with no backing field: each read returns the current preJoinPageWidget.
    // ReplaceWith lets the IDE rewrite old call sites to the new name.
    @Deprecated("Use preJoinPageWidget", ReplaceWith("preJoinPageWidget"))
    val preJoinPage: (@Composable (ZenterexGenericState) -> Unit)? get() = preJoinPageWidget

    // Runs after all constructor properties are assigned, including on copy(). There the copied
    // customComponent is passed in, so a value already set is kept.
    init {
        // customComponent wins when both are set. Example: customComponent = null and
        // customWorkspaceBuilder = B gives customComponent = B; customComponent = A and builder =
        // B keeps A.
        if (customComponent == null && customWorkspaceBuilder != null) {
            // customComponent is a var so this assignment is possible, and callers can still
            // replace it later.
            customComponent = customWorkspaceBuilder
        }
    }
}
