/*
 * Describes one stream as Moshi reads it from JSON, with each property bound to an explicit
 * snake_case key.
 */
package tv.melnolia.common.model.entity

import com.squareup.moshi.Json

/**
 * startFrom alone has a default, so it can be left out when constructing; adSessionId is nullable
 * but must still be passed.
 */
data class Stream(
    @Json(name = "stream_uri") val streamUri: String,
    @Json(name = "protocol") val protocol: String,
    @Json(name = "duration") val duration: Long,
    @Json(name = "overlap_pre") val overlapPre: Long,
    @Json(name = "overlap_post") val overlapPost: Long,
    @Json(name = "start_from") val startFrom: Long? = null,
    @Json(name = "session_auth") val sessionAuth: Boolean,
    @Json(name = "ad_session_id") val adSessionId: String?,
)
