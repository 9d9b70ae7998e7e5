package com.zenterex.sdk.methods

import com.zenterex.sdk.model.GetDomainsOptions
import com.zenterex.sdk.socket.getDomains

/**
 * Fetches available domains by delegating to [getDomains].
 */
suspend fun fetchDomains(options: GetDomainsOptions) {
    // A failed result of getDomains is rethrown here, so failures propagate.
    getDomains(options).getOrThrow()
}
