/*
 * Implements the socket contract on the socket.io Java client. connect builds a new socket,
 * attaches lifecycle listeners and every saved event listener, and may suspend until the first
 * connect or connect_error. Lifecycle and event callbacks only launch coroutines on a
 * single-parallelism scope, where the handlers then run. Saved listeners outlive sockets and are
 * reattached by each connect; only disconnect clears them.
 */
package com.zenterex.sdk.socket

import com.zenterex.sdk.model.SocketConfig
import com.zenterex.sdk.util.Logger
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class SocketManagerImpl() : SocketManager {
    /**
     * SupervisorJob stops one failing handler coroutine from cancelling the rest, and
     * limitedParallelism(1) lets at most one of them run at a time.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))

    @Volatile
    private var socket: Socket? = null

    /**
     * Kept apart from any socket, so connect can attach them to each new one; when one name has
     * several handlers, all of them fire.
     */
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<Emitter.Listener>>()

    override val id: String?
        get() = socket?.id()

    override val isConnected: Boolean
        get() = socket?.connected() == true

    override var connectHandler: (suspend () -> Unit)? = null
    override var disconnectHandler: (suspend (reason: String) -> Unit)? = null
    override var errorHandler: (suspend (SocketException) -> Unit)? = null
    override var reconnectHandler: (suspend (attempt: Int) -> Unit)? = null
    override var reconnectAttemptHandler: (suspend (attempt: Int) -> Unit)? = null
    override var reconnectFailedHandler: (suspend () -> Unit)? = null

    override suspend fun connect(url: String, config: SocketConfig, auth: Map<String, String>): Result<Unit> {
        // Calling connect again tears down the previous socket first, so the new connection
        // replaces the old one instead of adding a second.
        closeSocket()
        val options = IO.Options().apply {
            // Each manager gets its own connection, so a main and a local socket to one server stay apart.
            forceNew = true
            reconnection = config.reconnection
            reconnectionAttempts = config.reconnectionAttempts
            reconnectionDelay = config.reconnectionDelay
            reconnectionDelayMax = config.reconnectionDelayMax
            timeout = config.timeout
            transports = config.transports.toTypedArray()
            this.auth = auth
        }
        val created = try {
            // A malformed URL throws here and becomes a failed Result, leaving socket null.
            IO.socket(url, options)
        } catch (e: Exception) {
            return Result.failure(SocketException("Invalid socket URL '$url': ${e.message}", e))
        }
        // The socket is stored and wired before connect() is called, so no early event arrives
        // without its listeners.
        socket = created
        attachConnectionListeners(created)
        listeners.forEach { (event, list) -> list.forEach { created.on(event, it) } }

        // With autoConnect off, success only means the socket was built.
        if (!config.autoConnect) return Result.success(Unit)
        if (!config.waitForConnectionSuccess) {
            created.connect()
            return Result.success(Unit)
        }

        // Both once listeners go on before connect(); whichever fires second finds the deferred
        // already completed and has no effect.
        val outcome = CompletableDeferred<Unit>()
        created.once(Socket.EVENT_CONNECT) { outcome.complete(Unit) }
        created.once(Socket.EVENT_CONNECT_ERROR) { args ->
            val error = args.getOrNull(0)
            outcome.completeExceptionally(
                SocketException("Connection to $url failed: ${(error as? Exception)?.message ?: error}", error as? Exception)
            )
        }
        created.connect()
        return try {
            // config.timeout bounds this wait as well. With a value of 5000, no connect or
            // connect_error within five seconds closes the socket and fails with "timed out after
            // 5000ms".
            withTimeout(config.timeout) { outcome.await() }
            Result.success(Unit)
        } catch (e: TimeoutCancellationException) {
            closeSocket()
            Result.failure(SocketException("Connection to $url timed out after ${config.timeout}ms", e))
        } catch (e: SocketException) {
            closeSocket()
            Result.failure(e)
        }
    }

    private fun attachConnectionListeners(target: Socket) {
        target.on(Socket.EVENT_CONNECT) { scope.launch { notifyConnected() } }
        target.on(Socket.EVENT_DISCONNECT) { args -> scope.launch { notifyDisconnected(arrayOf(*args)) } }
        target.on(Socket.EVENT_CONNECT_ERROR) { args -> scope.launch { notifyConnectionError(arrayOf(*args)) } }
        val manager = target.io()
        manager.on(Manager.EVENT_RECONNECT) { args -> scope.launch { notifyReconnected(arrayOf(*args)) } }
        manager.on(Manager.EVENT_RECONNECT_ATTEMPT) { args -> scope.launch { ReconnectAttemptNotifier(args, this@SocketManagerImpl).run() } }
        manager.on(Manager.EVENT_RECONNECT_ERROR) { args -> scope.launch { ReconnectErrorNotifier(args, this@SocketManagerImpl).run() } }
        manager.on(Manager.EVENT_RECONNECT_FAILED) { scope.launch { ReconnectFailedNotifier(this@SocketManagerImpl).run() } }
    }

    override fun on(event: String, handler: SocketEventHandler) {
        val listener = Emitter.Listener { args ->
            scope.launch { dispatchSocketEvent(arrayOf(*args), handler, event) }
        }
        // The listener is saved first and attached now only if a socket exists; otherwise it is
        // attached at the next connect.
        listeners.getOrPut(event) { CopyOnWriteArrayList() }.add(listener)
        socket?.on(event, listener)
    }

    override fun off(event: String) {
        // Removes only the handlers added through on; lifecycle listeners on the same event name
        // stay attached.
        val removed = listeners.remove(event) ?: return
        socket?.let { current -> removed.forEach { current.off(event, it) } }
    }

    override suspend fun emit(event: String, data: Map<String, Any?>) {
        val current = socket
        // Nothing is queued: an emit while disconnected is dropped with a warning.
        if (current == null || !current.connected()) {
            Logger.w(TAG, "Emit of '$event' skipped: socket is not connected")
            return
        }
        current.emit(event, SocketDataConverter.toJsonObject(data))
    }

    override fun emitWithAck(
        event: String,
        data: Map<String, Any?>,
        timeoutMillis: Long,
        ack: (Any?) -> Unit,
    ) {
        // The Ack callback calls ack only if it flips this flag first, so that callback answers at
        // most once; runAckTimeout receives the same flag.
        val completed = AtomicBoolean(false)
        val current = socket
        if (current == null || !current.connected()) {
            // Answered like a failed request, so callers handle one path for both cases.
            completed.set(true)
            // error and reason carry the same text, so callers reading either field see it.
            ack(mapOf("success" to false, "error" to "Socket is not connected", "reason" to "Socket is not connected"))
            return
        }
        current.emit(event, arrayOf<Any>(SocketDataConverter.toJsonObject(data)), Ack { args ->
            if (completed.compareAndSet(false, true)) {
                // Only the first argument of the acknowledgment is passed on, converted to maps
                // and lists; no argument gives null.
                ack(SocketDataConverter.fromJson(args.firstOrNull()))
            }
        })
        scope.launch { runAckTimeout(timeoutMillis, completed, event, ack) }
    }

    override suspend fun emitWithAckAndWait(event: String, data: Map<String, Any?>, timeoutMillis: Long): Any? {
        val current = socket
        if (current == null || !current.connected()) {
            // Unlike emitWithAck, a disconnected socket makes this method throw instead of
            // answering with a failure map.
            throw SocketException("Cannot emit '$event': socket is not connected")
        }
        val deferred = CompletableDeferred<Any?>()
        current.emit(event, arrayOf<Any>(SocketDataConverter.toJsonObject(data)), Ack { args ->
            completeEmitAck(arrayOf(*args), deferred, event)
        })
        return try {
            // A missing acknowledgment becomes a SocketException; with 10000 the message ends
            // "after 10000ms".
            withTimeout(timeoutMillis) { awaitEmitAck(deferred) }
        } catch (e: TimeoutCancellationException) {
            throw SocketException("Acknowledgment timeout for event '$event' after ${timeoutMillis}ms", e)
        }
    }

    override fun disconnect() {
        // A later connect starts with no event handlers, but the handler properties are kept.
        listeners.clear()
        closeSocket()
    }

    private fun closeSocket() {
        // Listeners come off the socket and its Manager before disconnect(), so any event raised
        // while closing reaches none of them.
        socket?.let { old ->
            old.off()
            old.io().off()
            old.disconnect()
        }
        // Afterwards id is null and isConnected is false until the next connect.
        socket = null
    }

    private companion object {
        const val TAG = "SocketManager"
    }
}
