/*
 * Request and response bodies for the API, mapped by Moshi. Property names are the JSON keys,
 * except where @Json renames them.
 */
package tv.melnolia.common.model.entity

import com.squareup.moshi.Json

/**
 * Built by BaseEC2Repository. hours_back is 72 and ids_epg holds every stored EPG id.
 * special_epg_from maps an EPG id to the channel ids that share it, and lng_priority comes from
 * getLngPriority.
 */
data class BaseSpecialEpgRequestEC2(
    val hours_back: Int,
    val ids_epg: List<Int>,
    val special_epg_from: Map<Int, List<Int>>,
    val lng_priority: List<String>,
)

/**
 * Same fields as BaseSpecialEpgRequestEC2, plus a forward window in hours and a single tag_id.
 */
data class BestRatedByTagRequestEC2(
    val hours_back: Int,
    val hours_front: Int,
    val ids_epg: List<Int>,
    val special_epg_from: Map<Int, List<Int>>,
    val lng_priority: List<String>,
    val tag_id: Int,
)

data class ExtraBroadcastsDetailRequest(val id_broadcast: Long)

data class BroadcastsResponseEC2(val broadcasts: List<Epg>? = null)

data class ShowsResponseEC2(val shows: List<Show>? = null)

/**
 * adId is the only mutable field.
 */
data class AllStreamAdBlocks(val blocks: List<StreamAdBlock> = emptyList(), var adId: String = "")

data class ApiAddPeriodicRecordBodyRequest(
    @Json(name = "id_show") val showId: Long,
    @Json(name = "id_channel") val channelId: Long,
    val name: String,
)

data class ApiAddPeriodicRecordRequest(val token: String, val body: ApiAddPeriodicRecordBodyRequest)

data class ApiDelete(val token: String, val id: Long)

data class ApiRecordRequest(val id_broadcast: Long)

data class ApiFavoriteRequest(val id_show: Long)

data class ApiWatchedRequest(val id_broadcast: Long, val position: Long)

data class LoginRequest(val name: String, val password: String)

data class LoginResponse(val token: String)

data class ErrorResponse(val message: String? = null)

/** Account figures the server sends with every sync. */
data class UserSettings(
    val pvrTotalMinutes: Long = 0L,
    val periodicPvrEnabled: Boolean = false,
    val periodicPvrTotalCount: Int = 0,
    val favoriteShowEnabled: Boolean = false,
    val favoritesFreeCount: Int = 0,
)
