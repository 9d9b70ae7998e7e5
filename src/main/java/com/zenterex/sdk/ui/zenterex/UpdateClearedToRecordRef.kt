/*
 * Returns updateClearedToRecord bound to the given RecordingState as a Boolean callback.
 */
package com.zenterex.sdk.ui.zenterex

internal fun updateClearedToRecordRef(state: RecordingState): (Boolean) -> Unit =
    state::updateClearedToRecord
