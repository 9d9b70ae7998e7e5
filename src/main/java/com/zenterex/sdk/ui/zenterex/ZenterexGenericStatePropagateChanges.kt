/*
 * Forwards to propagateParameterChanges and does no work of its own.
 */
package com.zenterex.sdk.ui.zenterex

fun ZenterexGenericState.propagateChanges() {
    propagateParameterChanges()
}
