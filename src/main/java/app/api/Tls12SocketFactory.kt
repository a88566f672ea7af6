/*
 * Wraps another SSLSocketFactory so that each socket it hands out, when that socket is an
 * SSLSocket, has TLS 1.2 as its only enabled protocol. Every createSocket overload follows one
 * path: ask the delegate for a socket, pass it through enableTls12, and return that same object.
 * On any exception the overload logs it through AppLogger, closes an already obtained socket if it
 * is still open, and rethrows the original exception. Cipher suite queries go to the delegate
 * unchanged, and the only state held is the wrapped delegate.
 */
package app.api

import app.logging.AppLogger
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * An [SSLSocketFactory] wrapper that forces only TLS 1.2 on every socket it creates.
 */
class Tls12SocketFactory(
    private val delegate: SSLSocketFactory
) : SSLSocketFactory() {

    private val logTag = "TLS12SocketFactory"

    companion object {
        /**
         * Assigning this array replaces the socket's whole enabled list, so every other protocol
         * version, older or newer, is switched off.
         */
        private val TLS_V12_ONLY = arrayOf("TLSv1.2")
    }

    /**
     * Returns the very socket it was given; a socket that is not an SSLSocket passes through with
     * its protocols untouched. Setting enabledProtocols throws IllegalArgumentException if the
     * provider does not support TLSv1.2.
     */
    private fun enableTls12(socket: Socket): Socket {
        return socket.apply {
            if (this is SSLSocket) {
                enabledProtocols = TLS_V12_ONLY
            }
        }
    }

    /**
     * Only the protocol list is narrowed; cipher suites are whatever the delegate reports.
     */
    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * Layered overload that builds TLS over the existing socket s; with autoClose true, closing
     * the returned socket also closes s.
     */
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket? {
        // Declared outside the try so the catch block can still reach a socket created before the
        // failure.
        var socket: Socket? = null
        return try {
            socket = delegate.createSocket(s, host, port, autoClose)
            enableTls12(socket)
        } catch (ex: Exception) {
            AppLogger.api_e(
                tag = logTag,
                message = "Exception :: ${ex.message}",
                throwable = ex
            )
            // Close an intermediate socket that was not returned due to an exception.
            if (socket != null && !socket.isClosed) {
                // A failed close is only logged so the method still rethrows the original
                // exception rather than a new one.
                try {
                    socket.close()
                } catch (ioException: IOException) {
                    AppLogger.api_e(
                        tag = logTag,
                        message = "Exception :: ${ioException.message}",
                        throwable = ioException
                    )
                }
            }
            // Failures are logged and rethrown so callers see the original error.
            throw ex
        }
    }

    override fun createSocket(host: String?, port: Int): Socket? {
        var socket: Socket? = null
        return try {
            // If the delegate itself throws, socket stays null and nothing is closed; only a
            // failure inside enableTls12 leaves an open socket behind for the catch to close.
            socket = delegate.createSocket(host, port)
            enableTls12(socket)
        } catch (ex: Exception) {
            AppLogger.api_e(tag = logTag,message = "Exception :: ${ex.message}",throwable = ex)
            if (socket != null && socket.isClosed.not()) {
                try { socket.close() } catch (ioException: IOException) {
                    AppLogger.api_e(
                        tag = logTag,
                        message = "Exception :: ${ioException.message}",
                        throwable = ioException
                    )
                }
            }
            throw ex
        }
    }

    override fun createSocket(
        host: String?,
        port: Int,
        localHost: InetAddress?,
        localPort: Int
    ): Socket? {
        var socket: Socket? = null
        return try {
            // Same as the other overloads, but the socket is also bound to localHost and localPort
            // on this side.
            socket = delegate.createSocket(host, port, localHost, localPort)
            enableTls12(socket)
        } catch (ex: Exception) {
            AppLogger.api_e(tag = logTag,message = "Exception :: ${ex.message}",throwable = ex)
            if (socket != null && socket.isClosed.not()) {
                try {
                    socket.close()
                } catch (ioException: IOException) {
                    AppLogger.api_e(
                        tag = logTag,
                        message = "Exception :: ${ioException.message}",
                        throwable = ioException
                    )
                }
            }
            throw ex
        }
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket? {
        var socket: Socket? = null
        return try {
            socket = delegate.createSocket(host, port)
            enableTls12(socket)
        } catch (ex: Exception) {
            // Logging happens before cleanup, so the original error is recorded even if the close
            // below fails too.
            AppLogger.api_e(tag = logTag,message = "Exception :: ${ex.message}",throwable = ex)
            if (socket != null && socket.isClosed.not()) {
                try { socket.close() } catch (ioException: IOException) {
                    AppLogger.api_e(
                        tag = logTag,
                        message = "Exception :: ${ioException.message}",
                        throwable = ioException
                    )
                }
            }
            throw ex
        }
    }

    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int
    ): Socket? {
        var socket: Socket? = null
        return try {
            // Like the InetAddress overload above, but the socket is also bound to localAddress
            // and localPort before the protocol restriction is applied.
            socket = delegate.createSocket(address, port, localAddress, localPort)
            enableTls12(socket)
        } catch (ex: Exception) {
            AppLogger.api_e(tag = logTag,message = "Exception :: ${ex.message}",throwable = ex)
            if (socket != null && socket.isClosed.not()) {
                try {
                    socket.close()
                } catch (ioException: IOException) {
                    AppLogger.api_e(
                        tag = logTag,
                        message = "Exception :: ${ioException.message}",
                        throwable = ioException
                    )
                }
            }
            // Rethrowing keeps the delegate's or enableTls12's exception type visible to the
            // caller instead of returning null.
            throw ex
        }
    }
}
