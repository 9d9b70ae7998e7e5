/*
 * Delegates to recording.refresh() and does no other work.
 */
package com.zenterex.sdk.ui.zenterex

fun ZenterexGenericState.refreshRecording() {
    recording.refresh()
}
