// Stand-in for the TV service's servers: account API, EC2 search/detail, stream supervisor, ad server, thumbnailer, images.
package tv.melnolia.stub

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.abs

typealias J = Map<String, Any?>

private class Fail(val code: Int, message: String) : Exception(message)

private fun Any?.l(): Long = (this as Number).toLong()

@Suppress("UNCHECKED_CAST")
private fun Any?.maps(): List<J> = (this as List<J>?).orEmpty()

private fun Any?.longs(): List<Long> = (this as List<*>?).orEmpty().map { it.l() }

class StubServer(port: Int = 8089, dataFile: File = File("stubs/server/data.json")) {
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    private val data = norm(json.fromJson(dataFile.readText())) as J
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = http.address.port
    val base: String get() = "http://127.0.0.1:$port/"

    /** When set, every call but login is refused with this message, as during the service's maintenance. */
    @Volatile
    var maintenanceMessage: String? = null

    private val settings = data["settings"] as J
    private val user = data["user"] as J
    private val channels = data["channels"].maps()
    private val shows = data["shows"].maps().associateBy { it["id"].l() }
    private val adBlocks = data["adBlocks"] as J
    private val broadcasts = buildEpg()
    private val byId = broadcasts.associateBy { it["id"].l() }
    private val tokens = mutableSetOf<String>()
    /**
     * Records, series recordings, favorites and watch history live only in these in-memory lists,
     * so every change is lost when the process ends, unlike the stored account data of a real
     * service.
     */
    private val records = mutableListOf<J>()
    private val periodic = mutableListOf<J>()
    private val favorites = data["favorites"].longs().toMutableList()
    private val watched = mutableListOf<Long>()
    private val adSessions = mutableMapOf<String, Long>()
    private var nextId = 1L

    init {
        (data["records"] as List<*>).forEach { val (ch, show) = it.longs(); records += record(lastFinished(ch, show)) }
        (data["periodicRecords"] as List<*>).forEach { val (show, ch) = it.longs(); periodic += periodicRecord(show, ch, null) }
        (data["recentlyWatched"] as List<*>).forEach { val (ch, show) = it.longs(); watched += lastFinished(ch, show)["id"].l() }
        http.createContext("/") { ex ->
            try {
                synchronized(this) { handle(ex) }
            } catch (e: Fail) {
                sendJson(ex, e.code, mapOf("message" to e.message))
            } catch (e: Exception) {
                sendJson(ex, 500, mapOf("message" to e.toString()))
            }
        }
        http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
    }

    fun start(): StubServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun norm(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0) v.toLong() else v
        is Map<*, *> -> v.mapValues { norm(it.value) }
        is List<*> -> v.map { norm(it) }
        else -> v
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun buildEpg(): List<J> {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        val schedule = data["schedule"] as J
        val out = mutableListOf<J>()
        // The guide is built once at startup from a repeating cycle of shows for each channel,
        // covering three days back to two days ahead. Each day restarts the cycle at its first
        // entry, so a channel shows the same lineup every day, and only the episode numbers
        // change, unlike real listings.
        for (d in -3L..2L) {
            val day = today.plusDays(d)
            val dayEnd = day.plusDays(1).atStartOfDay(zone).toEpochSecond()
            for (ch in channels) {
                val cycle = (schedule[ch["id"].l().toString()] as List<*>).map { it.longs() }
                var t = day.atStartOfDay(zone).toEpochSecond()
                var i = 0
                while (t < dayEnd) {
                    val show = shows.getValue(cycle[i % cycle.size][0])
                    val end = minOf(t + cycle[i % cycle.size][1] * 60, dayEnd)
                    val episode = if (show["series"] == true) day.dayOfYear * 10 + i / cycle.size + 1 else null
                    out += broadcast(day.toEpochDay() * 10000 + ch["id"].l() * 100 + i, ch, show, t, end, episode)
                    t = end
                    i++
                }
            }
        }
        return out
    }

    private fun broadcast(id: Long, ch: J, show: J, start: Long, end: Long, episode: Int?): J = mapOf(
        "id" to id, "channelId" to ch["id"], "id_show" to show["id"], "title" to show["name"],
        "timestamp_start" to start, "timestamp_end" to end,
        "description" to (episode?.let { "Episode $it. " } ?: "") + show["description"],
        "descriptionShow" to show["description"], "poster" to "img/poster-${show["id"]}.png",
        "photo" to "img/photo-${show["id"]}.png", "rating" to show["rating"], "year" to show["year"],
        "director" to show["director"], "cast" to show["cast"], "trailer" to show["trailer"], "episode" to episode,
        "ids_tag" to show["ids_tag"], "ids_country" to show["ids_country"], "channel" to ch
    )

    private fun showJson(id: Long): J = shows[id]?.plus("bestPoster" to "img/poster-$id.png") ?: throw Fail(404, "Unknown show")

    private fun lastFinished(ch: Long, show: Long): J = broadcasts
        .filter { it["channelId"] == ch && it["id_show"] == show && it["timestamp_end"].l() <= now() }
        .maxByOrNull { it["timestamp_start"].l() } ?: throw Fail(404, "No broadcast")

    private fun record(b: J): J = mapOf(
        "id" to nextId++, "id_channel" to b["channelId"], "id_broadcast" to b["id"], "id_show" to b["id_show"],
        "title" to b["title"], "posterAddress" to b["poster"], "csfdRating" to b["rating"],
        "timestamp_start" to b["timestamp_start"], "timestamp_end" to b["timestamp_end"], "lastPositionProgress" to 0
    )

    private fun periodicRecord(show: Long, ch: Long, name: String?): J {
        val next = broadcasts.firstOrNull { it["channelId"] == ch && it["id_show"] == show && it["timestamp_start"].l() >= now() }
        return mapOf(
            "id" to nextId++, "id_subscriber" to 1L, "id_show" to show, "id_device" to 1L, "id_channel" to ch,
            "id_epg" to (next?.get("id") ?: 0L), "name" to (name ?: shows[show]?.get("name")),
            "minimal_timestamp" to now(), "timestamp_created" to now(), "show" to showJson(show)
        )
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val text = if (ex.requestMethod == "POST") ex.requestBody.readBytes().decodeToString() else ""
        @Suppress("UNCHECKED_CAST")
        val body = (if (text.isBlank()) emptyMap<String, Any?>() else norm(json.fromJson(text))) as J
        when {
            // Every image and thumbnail path gets a 16 by 9 pixel PNG in one flat color, picked
            // from the hash of the path, rather than the actual poster, photo or thumbnail a real
            // service returns.
            path.startsWith("/img/") || path.startsWith("/thumbnailer/") -> return sendPng(ex, path)
            path.startsWith("/stream/") ->
                return send(ex, 200, "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".toByteArray(), "application/vnd.apple.mpegurl")
            path == "/api/login" -> return sendJson(ex, 200, login(body))
        }
        val token = ex.requestHeaders.getFirst("X-Token")?.takeIf { it.isNotEmpty() } ?: q["token"]
        if (token == null || token !in tokens) throw Fail(401, "Your session has expired. Log in again.")
        maintenanceMessage?.let { throw Fail(503, it) }
        sendJson(ex, 200, route(path, q, body))
    }

    private fun login(body: J): J {
        val name = body["name"] as String?
        val password = body["password"] as String?
        if (name.isNullOrBlank() || password.isNullOrBlank()) throw Fail(400, "Enter your name and password.")
        // Only the single account from the data file can log in. Its tokens are random, kept only
        // in memory, never expire, and are all lost when the server stops.
        if (name != user["name"] || password != user["password"]) throw Fail(403, "Wrong name or password.")
        return mapOf("token" to UUID.randomUUID().toString().also { tokens += it })
    }

    private fun route(path: String, q: Map<String, String>, body: J): Any? = when (path) {
        "/api/logStart" -> emptyMap<String, Any?>()
        "/api/settings" -> settings
        "/api/channels" -> channels
        "/api/groups", "/api/tags", "/api/countries", "/api/dashboard" -> data[path.removePrefix("/api/")]
        "/api/epg" -> {
            val from = q.getValue("from").toLong()
            val to = q.getValue("to").toLong()
            broadcasts.filter { it["timestamp_start"].l() < to && it["timestamp_end"].l() > from }
        }
        "/api/records" -> records
        "/api/records/add" -> {
            val b = broadcast(body["id_broadcast"])
            records.firstOrNull { it["id_broadcast"] == b["id"] } ?: record(b).also { records += it }
        }
        "/api/records/delete" -> records.removeAll { it["id"] == body["id"] }.let { emptyMap<String, Any?>() }
        "/api/periodicRecords" -> periodic
        "/api/periodicRecords/add" -> {
            val req = body["body"] as J
            val show = req["id_show"].l()
            val ch = req["id_channel"].l()
            periodic.firstOrNull { it["id_show"] == show && it["id_channel"] == ch } ?: run {
                if (periodic.size >= settings["periodicPvrTotalCount"].l()) throw Fail(403, "Series recording limit reached.")
                periodicRecord(show, ch, req["name"] as String?).also { periodic += it }
            }
        }
        "/api/periodicRecords/delete" -> periodic.removeAll { it["id"] == body["id"] }.let { emptyMap<String, Any?>() }
        "/api/favorites" -> favorites.map { showJson(it) }
        "/api/favorites/add" -> {
            val id = showJson(body["id_show"].l())["id"].l()
            if (id !in favorites) favorites += id
            emptyMap<String, Any?>()
        }
        "/api/favorites/delete" -> favorites.remove(body["id"].l()).let { emptyMap<String, Any?>() }
        "/api/recentlyWatched" -> if (body.isEmpty()) watched.mapNotNull { byId[it] } else {
            val id = broadcast(body["id_broadcast"])["id"].l()
            watched.remove(id)
            watched.add(0, id)
            if (watched.size > 20) watched.removeAt(20)
            emptyMap<String, Any?>()
        }
        "/api/ec2/search" -> broadcasts(body).filter { b ->
            val text = body["q"] as String?
            (text.isNullOrBlank() || (b["title"] as String).contains(text.trim(), ignoreCase = true)) &&
                overlaps(b["ids_tag"], body["ids_tag"]) && overlaps(b["ids_country"], body["ids_country"]) &&
                within(b["rating"], body["rating_from"], body["rating_to"]) && within(b["year"], body["year_from"], body["year_to"])
        }.take(100).let { mapOf("broadcasts" to it) }
        "/api/ec2/bestRated" -> mapOf("broadcasts" to bestRated(body, null))
        "/api/ec2/bestRatedByTag" -> mapOf("broadcasts" to bestRated(body, body["tag_id"].l()))
        "/api/ec2/tips" -> broadcasts(body).filter { it["id_show"].l() in data["tips"].longs() }
            .sortedBy { abs(it["timestamp_start"].l() - now()) }.distinctBy { it["id_show"] }
            .let { mapOf("broadcasts" to it) }
        "/api/ec2/shows" -> mapOf("shows" to body["ids_show"].longs().map { showJson(it) })
        "/api/ec2/detail" -> mapOf("broadcasts" to listOf(detail(body)))
        "/api/ec2/episodes" -> {
            val show = detail(body)["id_show"]
            mapOf("broadcasts" to broadcasts(body).filter { it["id_show"] == show })
        }
        "/api/ec2/similar" -> {
            val b = detail(body)
            val tags = b["ids_tag"].longs()
            broadcasts(body).filter { it["id_show"] != b["id_show"] && it["ids_tag"].longs().any { t -> t in tags } }
                .distinctBy { it["id_show"] }.take(10).let { mapOf("broadcasts" to it) }
        }
        "/supervisor/session" -> {
            val ch = q["channel_id"]?.toLongOrNull() ?: throw Fail(400, "No channel")
            if (channels.none { it["id"] == ch }) throw Fail(404, "Unknown channel")
            val start = q["start"]?.toLongOrNull() ?: now()
            val end = q["end"]?.toLongOrNull() ?: now()
            val ad = if (adBlocks.containsKey(ch.toString())) "ad-" + UUID.randomUUID() else null
            ad?.let { adSessions[it] = ch }
            mapOf(
                "stream_uri" to "${base}stream/$ch/$start-$end.m3u8", "protocol" to "hls", "duration" to maxOf(0L, end - start),
                "overlap_pre" to 60L, "overlap_post" to 60L, "start_from" to q["offset"]?.toLongOrNull(),
                "session_auth" to true, "ad_session_id" to ad
            )
        }
        "/advertd/allStreamAdBlocks/" -> {
            val ch = adSessions[q["ad_session_id"]] ?: throw Fail(404, "Unknown ad session")
            mapOf("blocks" to adBlocks[ch.toString()])
        }
        else -> throw Fail(404, "Not found: $path")
    }

    private fun broadcast(id: Any?): J = byId[id?.l()] ?: throw Fail(404, "Unknown broadcast")

    /** Broadcasts of the request's channels (ids_epg) from hours_back before now to hours_front after it. */
    private fun broadcasts(body: J): List<J> {
        val epgIds = body["ids_epg"].longs()
        val from = now() - (body["hours_back"] as Long? ?: 72L) * 3600
        val to = now() + (body["hours_front"] as Long? ?: 24L) * 3600
        return broadcasts.filter { b ->
            b["timestamp_start"].l() in from..to && (epgIds.isEmpty() || (b["channel"] as J)["id_epg"].l() in epgIds)
        }
    }

    private fun bestRated(body: J, tag: Long?): List<J> = broadcasts(body)
        .filter { it["rating"] != null && (tag == null || tag in it["ids_tag"].longs()) }
        .sortedByDescending { it["rating"].l() }.distinctBy { it["id_show"] }.take(20)

    private fun detail(body: J): J = body["id_broadcast"]?.let { broadcast(it) } ?: run {
        val show = body["id_show"]?.l() ?: throw Fail(400, "No broadcast or show")
        broadcasts.filter { it["id_show"] == show }.minByOrNull { abs(it["timestamp_start"].l() - now()) }
            ?: throw Fail(404, "Unknown show")
    }

    private fun overlaps(values: Any?, wanted: Any?): Boolean = wanted == null || values.longs().any { it in wanted.longs() }

    private fun within(value: Any?, from: Any?, to: Any?): Boolean =
        (from == null && to == null) || (value != null && value.l() >= (from?.l() ?: Long.MIN_VALUE) && value.l() <= (to?.l() ?: Long.MAX_VALUE))

    private fun absolute(v: Any?): Any? = when (v) {
        is String -> if (v.startsWith("img/")) base + v else v
        is Map<*, *> -> v.mapValues { absolute(it.value) }
        is List<*> -> v.map { absolute(it) }
        else -> v
    }

    private fun sendJson(ex: HttpExchange, code: Int, value: Any?) =
        send(ex, code, json.toJson(absolute(value)).toByteArray(), "application/json")

    private fun sendPng(ex: HttpExchange, path: String) {
        val image = BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.getHSBColor((path.hashCode() and 0xff) / 255f, 0.5f, 0.8f)
        g.fillRect(0, 0, 16, 9)
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        send(ex, 200, out.toByteArray(), "image/png")
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8089).start()
    println("Stand-in server on ${server.base}")
}
