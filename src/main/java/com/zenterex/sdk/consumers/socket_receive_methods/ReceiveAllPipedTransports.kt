/*
 * Asks the server over nsock for its producers and consumes each one through newPipeProducer, one
 * at a time in list order. Without parameters it logs and returns before sending anything. A
 * failure for one producer is logged and the loop moves on; only cancellation ends the loop early.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.consumers.requestAck
import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun receiveAllPipedTransports(options: ReceiveAllPipedTransportsOptions) {
    val parameters = options.parameters ?: run {
        Logger.e("ReceiveAllPipedTransports", "No consume parameters given; nothing consumed")
        return
    }
    val answer = requestAck(options.nsock, "getProducers", mapOf("community" to options.community))
    // A missing or non-list "producers" value is treated as empty. Example: for [{"producerId":
    // "p1"}, "x", {"islevel": "2"}], only p1 is consumed. It gets level "1", because the string
    // entry and the entry without an id are skipped.
    val producers = answer["producers"] as? List<*> ?: emptyList<Any?>()
    for (entry in producers) {
        val producer = entry as? Map<*, *> ?: continue
        val producerId = producer["producerId"]?.toString() ?: continue
        try {
            newPipeProducer(
                NewPipeProducerOptions(
                    producerId = producerId,
                    islevel = producer["islevel"]?.toString() ?: "1",
                    nsock = options.nsock,
                    parameters = parameters,
                ),
            )
        } catch (e: CancellationException) {
            // Cancellation is caught before the general handler and rethrown, so it is not logged
            // as a producer error.
            throw e
        } catch (e: Exception) {
            Logger.e("ReceiveAllPipedTransports", "Error consuming $producerId: ${e.message}")
        }
    }
}
