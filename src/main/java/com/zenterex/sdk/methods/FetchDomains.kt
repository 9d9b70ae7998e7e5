package com.zenterex.sdk.methods

import com.zenterex.sdk.model.GetDomainsOptions
import com.zenterex.sdk.socket.getDomains

/**
 * Fetches available domains by delegating to [getDomains].
 */
suspend fun fetchDomains(options: GetDomainsOptions) {
    // Any result of getDomains is discarded here; exceptions propagate.
    getDomains(options)
}
