// Stand-in for the app's backend (not reachable here): a small HTTP server on loopback that does
// the work the app's API calls ask for (app.network.ApiCall). It keeps each device registration it
// receives and prints it.
package backend

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

object BackendServer {
    /**
     * Its own free port for each run, kept across restarts. A port that every run on the machine
     * shares took in the apps of other runs too.
     */
    var port = 0
        private set

    /** Each device registration received, as the form fields the app sent. */
    val registrations = CopyOnWriteArrayList<Map<String, String>>()

    private var server: HttpServer? = null

    @Synchronized
    fun start(port: Int = this.port) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/device/register") { exchange ->
                val status = if (exchange.requestMethod == "POST") {
                    val form = exchange.requestBody.bufferedReader().readText().split('&')
                        .filter { it.isNotEmpty() }
                        .associate { field ->
                            val (name, value) = (field.split('=', limit = 2) + "").take(2)
                            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                        }
                    registrations.add(form)
                    println("Backend: device registered $form")
                    200
                } else {
                    405
                }
                val body = if (status == 200) "{}".toByteArray() else ByteArray(0)
                exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        this.port = server!!.address.port
        // The app's api_base_url setting for this run.
        System.setProperty("api_base_url", "http://${InetAddress.getLoopbackAddress().hostAddress}:${this.port}/")
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }
}
