// Stand-in for the app's backend (not reachable here): a small HTTP server on loopback that does
// the work the app's API calls ask for (app.network.ApiCall). It keeps each device registration it
// receives and prints it; it runs each tool on the pixels it receives (Tools) and serves what it
// made under /files/.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MultipartReader
import okio.buffer
import okio.source
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

object BackendServer {
    /**
     * Its own free port for each run, kept across restarts. A port that every run on the machine
     * shares took in the apps of other runs too.
     */
    var port = 0
        private set

    /** Each device registration received, as the form fields the app sent. */
    val registrations = CopyOnWriteArrayList<Map<String, String>>()

    /** What the tools made, by file name: the content type and the bytes. */
    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    private var server: HttpServer? = null

    @Synchronized
    fun start(port: Int = this.port) {
        if (server != null) return
        System.setProperty("java.awt.headless", "true")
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
                answer(exchange, status, "application/json", if (status == 200) "{}".toByteArray() else ByteArray(0))
            }
            createContext("/process/") { exchange ->
                try {
                    process(exchange)
                } catch (e: Exception) {
                    println("Backend: failed: $e")
                    answer(exchange, 500, "text/plain", ByteArray(0))
                }
            }
            createContext("/files/") { exchange ->
                val file = files[exchange.requestURI.path.removePrefix("/files/")]
                if (file == null) answer(exchange, 404, "text/plain", ByteArray(0))
                else answer(exchange, 200, file.first, file.second)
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

    /**
     * POST /process/<tool>?option=..., a multipart form with the part "image" (the picture, PNG or
     * JPEG) and, for remove, an optional part "mask". Answers the session and image ids and the
     * URLs of what the tool made (Tools).
     */
    private fun process(exchange: HttpExchange) {
        val tool = exchange.requestURI.path.removePrefix("/process/")
        val option = exchange.requestURI.rawQuery?.split('&')?.map { it.split('=', limit = 2) }
            ?.firstOrNull { it[0] == "option" }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
        if (exchange.requestMethod != "POST" || boundary.isNullOrEmpty()) return answer(exchange, 400, "text/plain", ByteArray(0))
        val parts = HashMap<String, ByteArray>()
        MultipartReader(exchange.requestBody.source().buffer(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = part.headers["Content-Disposition"]?.substringAfter("name=\"", "")?.substringBefore('"') ?: ""
                parts[name] = part.body.readByteArray()
            }
        }
        val image = parts["image"]?.let { ImageIO.read(ByteArrayInputStream(it)) }
        val mask = parts["mask"]?.let { ImageIO.read(ByteArrayInputStream(it)) }
        val made = image?.let { Tools.run(tool, it, mask, option) }
        if (made == null) {
            println("Backend: $tool refused (image ${if (image == null) "unreadable" else "ok"})")
            return answer(exchange, if (image == null) 400 else 404, "text/plain", ByteArray(0))
        }
        val base = "http://${exchange.requestHeaders.getFirst("Host")}/files/"
        fun url(file: Tools.Made): String {
            val name = UUID.randomUUID().toString() + if (file.type == "image/gif") ".gif" else ".png"
            files[name] = file.type to file.bytes
            return base + name
        }
        fun json(file: Tools.Made) = "{\"url\":\"${url(file)}\"" + (file.box?.let { ",\"box\":${it.toList()}" } ?: "") + "}"
        val sessionId = UUID.randomUUID().toString()
        val imageId = UUID.randomUUID().toString()
        val body = "{\"session_id\":\"$sessionId\",\"image_id\":\"$imageId\"," +
            "\"images\":[${made.images.joinToString(",") { json(it) }}]," +
            "\"video\":${made.video?.let { json(it) } ?: "null"}," +
            "\"faces\":[${made.faces.joinToString(",") { json(it) }}]}"
        println("Backend: $tool${option?.let { "($it)" } ?: ""} on ${image.width}x${image.height}" +
            "${mask?.let { " with a mask" } ?: ""} -> ${made.images.size} image(s)" +
            "${made.video?.let { " and a clip" } ?: ""}${if (made.faces.isEmpty()) "" else ", ${made.faces.size} face(s)"}")
        answer(exchange, 200, "application/json", body.toByteArray())
    }

    private fun answer(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    internal fun png(image: java.awt.image.BufferedImage) =
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
