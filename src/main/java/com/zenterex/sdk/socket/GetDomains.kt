/*
 * Connects to the extra domains a room needs that are not yet receiving, then stores the new
 * sockets and IPs. Errors are logged and returned as a failed Result rather than thrown.
 */
package com.zenterex.sdk.socket

import com.zenterex.sdk.model.ConnectIpsOptions
import com.zenterex.sdk.model.GetDomainsOptions
import com.zenterex.sdk.util.Logger

suspend fun getDomains(options: GetDomainsOptions): Result<Unit> =
    try {
        val parameters = options.parameters
        // Each domain is replaced by its alternate when one exists. Blank entries, "none" and IPs
        // already in roomRecvIps are dropped, so for [a, b] with b already known only a is
        // connected.
        val ips = options.domains
            .map { domain -> options.altDomains.data[domain]?.toString() ?: domain }
            .filter { it.isNotBlank() && it != "none" && it !in parameters.roomRecvIps }
            .distinct()
        if (ips.isNotEmpty()) {
            val (consumeSockets, connectedIps) = parameters.connectIps(
                ConnectIpsOptions(
                    consumeSockets = parameters.consumeSockets,
                    remoteIps = ips,
                    apiUserName = options.apiUserName,
                    apiKey = options.apiKey,
                    apiToken = options.apiToken,
                    parameters = parameters,
                )
            )
            parameters.updateConsumeSockets(consumeSockets)
            // The merged list is deduplicated, so repeat calls do not store an IP twice.
            parameters.updateRoomRecvIps((parameters.roomRecvIps + connectedIps).distinct())
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Logger.e("getDomains", "Failed to connect to the room's domains: ${e.message}")
        Result.failure(e)
    }
