/*
 * Binds one request to the modal props as a no-argument callback that passes it to props.onAccept.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.Request

internal class AcceptRequestAction(
    private val props: RequestsModalProps,
    private val request: Request,
) : () -> Unit {
    override fun invoke() {
        props.onAccept(request)
    }
}
