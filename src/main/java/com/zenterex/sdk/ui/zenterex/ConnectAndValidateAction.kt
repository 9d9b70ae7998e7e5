/*
 * Suspending action that calls state.initializeMediaStateAfterValidation with the member fixed at
 * construction; the scope argument goes unused.
 */
package com.zenterex.sdk.ui.zenterex

import kotlinx.coroutines.CoroutineScope

internal class ConnectAndValidateAction(private val state: ZenterexGenericState, private val resolvedMember: String) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) { state.initializeMediaStateAfterValidation(resolvedMember) }
}
