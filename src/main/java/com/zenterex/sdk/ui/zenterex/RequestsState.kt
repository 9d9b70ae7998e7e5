/*
 * Holds the request list and filter, the per-type request state and action flags, and the per-type
 * request times. Each is mirrored from the matching ZenterexParameters property. filteredList is
 * recomputed on every read.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.Request

class RequestsState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    var list by mirror(ZenterexParameters::requestList)
    var filter by mirror(ZenterexParameters::requestFilter)
    var totalPending by mirror(ZenterexParameters::totalReqWait)
    var audioRequestState by mirror(ZenterexParameters::audioRequestState)
    var videoRequestState by mirror(ZenterexParameters::videoRequestState)
    var screenRequestState by mirror(ZenterexParameters::screenRequestState)
    var chatRequestState by mirror(ZenterexParameters::chatRequestState)
    var micAction by mirror(ZenterexParameters::micAction)
    var videoAction by mirror(ZenterexParameters::videoAction)
    var screenAction by mirror(ZenterexParameters::screenAction)
    var chatAction by mirror(ZenterexParameters::chatAction)
    var audioRequestTime by mirror(ZenterexParameters::audioRequestTime)
    var videoRequestTime by mirror(ZenterexParameters::videoRequestTime)
    var screenRequestTime by mirror(ZenterexParameters::screenRequestTime)
    var chatRequestTime by mirror(ZenterexParameters::chatRequestTime)

    /**
     * A blank filter returns the whole list. Otherwise a request matches, ignoring case, on its
     * name (or its username when the name is null) or on its icon. For example, "mic" matches an
     * icon of "fa-microphone" even when the name does not match.
     */
    val filteredList: List<Request>
        get() = if (filter.isBlank()) list
        else list.filter {
            (it.name ?: it.username ?: "").contains(filter, ignoreCase = true) ||
                it.icon.contains(filter, ignoreCase = true)
        }

    /**
     * Keeps totalPending equal to the list size. Both values are assigned before notifying.
     */
    fun updateList(value: List<Request>) {
        list = value
        totalPending = value.size
        notifier()
    }

    /**
     * Updating the filter does not call notifier.
     */
    fun updateFilter(value: String) { filter = value }
    fun updateTotalPending(value: Int) { totalPending = value; notifier() }
    fun updateAudioRequestState(value: String) { audioRequestState = value; notifier() }
    fun updateVideoRequestState(value: String) { videoRequestState = value; notifier() }
    fun updateScreenRequestState(value: String) { screenRequestState = value; notifier() }
    fun updateChatRequestState(value: String) { chatRequestState = value; notifier() }
    fun updateMicAction(value: Boolean) { micAction = value; notifier() }
    fun updateVideoAction(value: Boolean) { videoAction = value; notifier() }
    fun updateScreenAction(value: Boolean) { screenAction = value; notifier() }
    fun updateChatAction(value: Boolean) { chatAction = value; notifier() }
    /**
     * The four time setters accept null and assign without notifying.
     */
    fun updateAudioRequestTime(value: Long?) { audioRequestTime = value }
    fun updateVideoRequestTime(value: Long?) { videoRequestTime = value }
    fun updateScreenRequestTime(value: Long?) { screenRequestTime = value }
    fun updateChatRequestTime(value: Long?) { chatRequestTime = value }
}
