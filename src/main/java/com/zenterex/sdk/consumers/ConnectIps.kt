/*
 * Connects to each usable remote server that is not yet in the consume-socket list, wires producer
 * event handlers onto it and joins its consume room. A server enters the socket list and
 * roomRecvIps only after a successful join. A failure for one server is logged and the loop
 * continues. With no parameters nothing is connected and the cleaned inputs are returned.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.ConnectIpsOptions
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.socket.createSocketManager
import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

suspend fun connectIps(
    options: ConnectIpsOptions,
    parameters: ConnectIpsParameters? = null,
    newProducerMethod: suspend (NewPipeProducerOptions) -> Unit = ConnectIpsNewProducerMethod,
    closedProducerMethod: suspend (ProducerClosedOptions) -> Unit = ConnectIpsClosedProducerMethod,
    joinConsumeRoomMethod: suspend (JoinConsumeRoomOptions) -> Result<Map<String, Any?>> = ConnectIpsJoinConsumeRoomMethod,
): Pair<List<Map<String, Any>>, List<String>> {
    // Null socket values are dropped here; values that are not SocketManager survive until the
    // typed copy at the end.
    val consumeSockets = options.consumeSockets.map { entry ->
        entry.filterValues { it != null }.mapValues { it.value as Any }
    }.toMutableList()
    val roomRecvIps = consumeSockets.flatMap { it.keys }.toMutableList()
    val params = parameters?.updatedAllParams
    if (params == null) {
        if (options.remoteIps.any { it.isNotBlank() && it != "none" && it !in roomRecvIps }) {
            Logger.e("ConnectIps", "No consume parameters given; remote ips not connected")
        }
        return consumeSockets to roomRecvIps
    }

    for (ip in options.remoteIps) {
        // roomRecvIps grows inside the loop, so a server listed twice is connected once.
        if (ip.isBlank() || ip == "none" || ip in roomRecvIps) continue
        try {
            val remoteSock = createSocketManager()
            val url = if (ip.startsWith("http")) ip else "https://$ip"
            remoteSock.connect(
                url,
                auth = mapOf("apiUserName" to options.apiUserName, "apiToken" to options.apiToken) +
                    (options.apiKey?.let { mapOf("apiKey" to it) } ?: emptyMap()),
            ).getOrThrow()

            // Handlers are registered before the join request, so producer events sent once the
            // join succeeds find them in place.
            remoteSock.on("new-pipe-producer") { data ->
                coroutineScope {
                    ConnectIpsNewPipeProducerHandler(
                        newProducerMethod = newProducerMethod,
                        producerId = data["producerId"]?.toString().orEmpty(),
                        islevel = data["islevel"]?.toString() ?: "1",
                        socket = remoteSock,
                        parameters = params,
                    ).invoke(this)
                }
            }
            remoteSock.on("producer-closed") { data ->
                coroutineScope {
                    ConnectIpsProducerClosedHandler(
                        closedProducerMethod = closedProducerMethod,
                        remoteProducerId = data["remoteProducerId"]?.toString().orEmpty(),
                        parameters = params,
                    ).invoke(this)
                }
            }

            val joined = joinConsumeRoomMethod(
                JoinConsumeRoomOptions(
                    remoteSock = remoteSock,
                    apiToken = options.apiToken,
                    apiUserName = options.apiUserName,
                    parameters = params,
                ),
            ).getOrThrow()
            // Only a Boolean true counts as success; a refused join disconnects the socket and
            // throws into the catch below, skipping this server.
            if (joined["success"] != true) {
                remoteSock.disconnect()
                throw ConnectIpsException("Join refused by $ip")
            }
            consumeSockets.add(mapOf(ip to remoteSock))
            roomRecvIps.add(ip)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch never swallows it.
            throw e
        } catch (e: Exception) {
            Logger.e("ConnectIps", "Error connecting to $ip: ${e.message}")
        }
    }

    // The returned pair keeps the untyped entries, while the setter receives only SocketManager
    // values with empty maps removed.
    val typedSockets = consumeSockets.map { entry ->
        entry.filterValues { it is SocketManager }.mapValues { it.value as SocketManager }
    }.filter { it.isNotEmpty() }
    params.updateConsumeSockets(typedSockets)
    params.updateRoomRecvIPs(roomRecvIps)
    return consumeSockets to roomRecvIps
}
