/*
 * Stores each credential snapshot, null included, on shared state, then asks it to prefetch.
 */
package com.zenterex.sdk.ui.zenterex

class CredentialChangeHandler(
    private val state: ZenterexGenericState,
) {
    suspend fun handle(snapshot: ZenterexGenericState.CredentialSnapshot?) {
        state.latestCredentialSnapshot = snapshot
        state.launchPrefetchIfEligible(snapshot)
    }
}
