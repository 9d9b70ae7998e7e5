/*
 * Adapts a ZenterexGenericState to the all-members parameter types and converts socket maps
 * between untyped and SocketManager-valued forms.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.AllMembersParameters
import com.zenterex.sdk.model.AllMembersRestParameters
import com.zenterex.sdk.socket.SocketManager

fun ZenterexGenericState.createAllMembersParameters(): AllMembersParameters {
    return ZenterexAllMembersParameters(parameters, this)
}

fun ZenterexGenericState.createAllMembersRestParameters(): AllMembersRestParameters {
    return ZenterexAllMembersParameters(parameters, this)
}

/**
 * Keeps only SocketManager-valued entries; a map with none becomes empty and is dropped, so the
 * result can be shorter than the input.
 */
private fun List<Map<String, Any>>.toSocketManagerMaps(): List<Map<String, SocketManager>> {
    return mapNotNull { map ->
        val typed = map.mapNotNull { (key, value) ->
            (value as? SocketManager)?.let { key to it }
        }.toMap()
        if (typed.isEmpty()) null else typed
    }
}

private fun List<Map<String, SocketManager>>.toConsumeSockets(): List<Map<String, Any>> {
    return map { socketMap ->
        socketMap.mapValues { it.value }
    }
}
