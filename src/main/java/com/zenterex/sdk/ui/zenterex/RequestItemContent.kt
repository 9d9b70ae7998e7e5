/*
 * Lazy-list item renderer that shows items[index] as a RequestRow, wired to the accept and reject
 * callbacks in props.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenterex.sdk.model.Request

internal class RequestItemContent(
    private val items: List<Request>,
    private val props: RequestsModalProps,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Read once so both callbacks receive this row's request.
        val item = items[index]
        RequestRow(
            request = item,
            onAccept = { props.onAccept(item) },
            onReject = { props.onReject(item) },
        )
    }
}
