package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.Request

/**
 * Props of the requests modal: the pending requests, the filter text and its change handler, and
 * what accepting or rejecting a request and closing do.
 */
data class RequestsModalProps(
    val isVisible: Boolean,
    val requests: List<Request>,
    val filter: String,
    val onFilterChange: (String) -> Unit,
    val onAccept: (Request) -> Unit,
    val onReject: (Request) -> Unit,
    val onClose: () -> Unit,
)
