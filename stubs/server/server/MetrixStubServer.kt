/*
 * Stand-in for the Metrix SDK's server, which is not to be had: it takes the app's parcels of
 * events and keeps them, and answers the SDK config. Run it with the README command; tests start
 * it in-process on a free port.
 */
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections

class MetrixStubServer {
    private lateinit var server: HttpServer
    /** The parcels taken, in order. */
    val parcels: MutableList<JsonObject> = Collections.synchronizedList(ArrayList())
    /** How many of the next parcels are refused with a server error. */
    @Volatile var failNext = 0
    /** The session timeout that the SDK config gives, in milliseconds. */
    @Volatile var sessionTimeout = 30_000L
    /** The query of each config request, in order. */
    val configRequests: MutableList<String> = Collections.synchronizedList(ArrayList())

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    fun start(port: Int = 0): MetrixStubServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/parcel") { ex ->
            ex.use {
                val parcel = JsonParser().parse(ex.requestBody.readBytes().decodeToString()).asJsonObject
                val code = if (failNext > 0) 500.also { failNext-- } else 200.also { parcels += parcel }
                println("POST /parcel with ${parcel.getAsJsonArray("events")?.size()} events -> $code")
                ex.sendJson(code, """{"code":$code}""")
            }
        }
        server.createContext("/config/sdk-config") { ex ->
            ex.use { configRequests += ex.requestURI.query; ex.sendJson(200, """{"config":{"sessionTimeout":$sessionTimeout}}""") }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val s = MetrixStubServer().start(args.firstOrNull()?.toInt() ?: Integer.getInteger("stub.port", 8081))
            println("Metrix stub server at ${s.baseUrl} (point the app at it with -Dmetrix.baseUrl=${s.baseUrl})")
        }
    }
}
