/*
 * Immutable bundle of the data and callbacks RequestsModal needs: the request list, the filter
 * text, and the filter, accept, reject and close callbacks.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.Request

data class RequestsModalProps(
    val isVisible: Boolean,
    val requests: List<Request>,
    val filter: String,
    val onFilterChange: (String) -> Unit,
    val onAccept: (Request) -> Unit,
    val onReject: (Request) -> Unit,
    val onClose: () -> Unit,
)
