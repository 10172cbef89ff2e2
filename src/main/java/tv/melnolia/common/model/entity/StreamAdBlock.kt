/*
 * Holds an ad block's id, from and to bounds, autoskip flag and optional skip delay, read by Moshi
 * from snake_case keys.
 */
package tv.melnolia.common.model.entity

import com.squareup.moshi.Json

data class StreamAdBlock(
    @Json(name = "id") val id: String,
    @Json(name = "from") val from: Int,
    @Json(name = "to") val to: Int,
    @Json(name = "autoskip") val autoskip: Boolean,
    @Json(name = "skip_after_seconds") val skipAfterSeconds: Int?,
)
