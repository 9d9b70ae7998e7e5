/*
 * Runs a Node script as a child process on a free local port and blocks until its first output
 * line starts with "listening", failing otherwise; close destroys the process and waits up to 5 s
 * for it to exit.
 */
package com.zenterex.sdk.testing

import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** Starts the signalling server stand-in (stubs/server) on 127.0.0.1 with a free port. */
class StandInServer(env: Map<String, String> = emptyMap()) : AutoCloseable {
    val port: Int = ServerSocket(0).use { it.localPort }
    val url = "http://127.0.0.1:$port"
    /**
     * The script path is relative to the working directory; stderr is merged so a startup error
     * becomes the first line read.
     */
    private val process: Process = ProcessBuilder("node", "stubs/server/server.js", port.toString())
        .directory(File(System.getProperty("user.dir")))
        .redirectErrorStream(true)
        .also { it.environment().putAll(env) }
        .start()

    init {
        // readLine blocks until the first line and returns null if the process exits without
        // output.
        val line = process.inputStream.bufferedReader().readLine()
        check(line?.startsWith("listening") == true) { "server stand-in did not start: $line" }
    }

    override fun close() {
        process.destroy()
        process.waitFor(5, TimeUnit.SECONDS)
    }
}
