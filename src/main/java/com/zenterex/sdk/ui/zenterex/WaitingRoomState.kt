/*
 * Mirrors the waiting room stored in parameters into Compose snapshot state and writes changes
 * back. updateList and refresh load the full list, then both call updateFilteredList. That method
 * derives the filtered view and counter, stores them in parameters and calls notifier last.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.WaitingRoomParticipant

/**
 * Holds the waiting room list, its filtered view and counter, kept in sync with [parameters].
 */
class WaitingRoomState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    /**
     * Changing filter alone neither refilters nor updates parameters, so call updateFilteredList
     * afterwards.
     */
    var filter by mutableStateOf(parameters.waitingRoomFilter)

    val waitingRoomList: SnapshotStateList<WaitingRoomParticipant> =
        mutableStateListOf<WaitingRoomParticipant>().apply { addAll(parameters.waitingRoomList) }

    val filteredWaitingRoomList: SnapshotStateList<WaitingRoomParticipant> =
        mutableStateListOf<WaitingRoomParticipant>().apply {
            // An empty stored filtered list with no filter is taken as never filtered, so the full
            // list is shown at start.
            val source = if (parameters.filteredWaitingRoomList.isEmpty() && parameters.waitingRoomFilter.isBlank()) {
                parameters.waitingRoomList
            } else {
                parameters.filteredWaitingRoomList
            }
            addAll(source)
        }

    /**
     * Counts the filtered list, not the full one, once updateFilteredList has run.
     */
    var counter by mutableStateOf(parameters.waitingRoomCounter)

    fun updateList(list: List<WaitingRoomParticipant>) {
        waitingRoomList.clear()
        waitingRoomList.addAll(list)
        parameters.waitingRoomList = list
        updateFilteredList()
    }

    fun updateFilteredList() {
        val newList = if (filter.isBlank()) {
            waitingRoomList
        } else {
            // Case-insensitive substring match on name: filter "an" keeps "Anna" and "Dan" and
            // drops "Bob", so counter becomes 2.
            waitingRoomList.filter { it.name.contains(filter, ignoreCase = true) }
        }
        filteredWaitingRoomList.clear()
        filteredWaitingRoomList.addAll(newList)
        counter = newList.size
        parameters.filteredWaitingRoomList = newList
        parameters.waitingRoomCounter = counter
        notifier()
    }

    fun refresh() {
        // Takes the filter from parameters first, so the refilter below uses the stored value.
        filter = parameters.waitingRoomFilter
        waitingRoomList.clear()
        waitingRoomList.addAll(parameters.waitingRoomList)
        updateFilteredList()
    }
}
