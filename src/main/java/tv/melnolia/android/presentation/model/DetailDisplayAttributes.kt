/*
 * Turns an Epg into the ready-made values the detail screen binds to, computing each one once in
 * the constructor. Later changes to the Epg are not reflected. Text that needs resources is built
 * from the Resources passed in at that point.
 */
package tv.melnolia.android.presentation.model

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.RelativeSizeSpan
import java.util.concurrent.TimeUnit
import tv.melnolia.android.R
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Tag

class DetailDisplayAttributes(epg: Epg, resources: Resources) {
    val title: String = epg.title
    val subtitle: String? = epg.episode?.let { resources.getString(R.string.detail_episode, it) }
    val rating: Int = epg.rating ?: 0
    /**
     * The span shrinks only the last character, the percent sign, to 60% size. A rating of 85
     * gives "85%" with a small "%"; a missing rating gives "0%".
     */
    val ratingWithSmallerPercentage = SpannableString("$rating%").apply {
        setSpan(RelativeSizeSpan(0.6f), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    val tags: List<Tag> = epg.tags
    /**
     * Countries, year and length are joined with " | ", dropping empty countries and a null year.
     * The length part is always present and is end minus start in whole minutes, so 5,400,000 ms
     * gives 90.
     */
    val basicInfo: String = listOfNotNull(
        epg.countries.joinToString(", ") { it.name }.ifEmpty { null },
        epg.year?.toString(),
        resources.getString(R.string.detail_minutes, TimeUnit.MILLISECONDS.toMinutes(epg.endMillis - epg.startMillis).toInt())
    ).joinToString(" | ")
    val broadcastInfo: String = epg.broadcastInfo()
    val firstDescription: String? = epg.description
    val secondDescription: String? = epg.descriptionShow
    val directors: String? = epg.director
    val actors: String? = epg.cast
    val posterUrl: String? = epg.poster
    /**
     * The photo falls back to the poster, while posterUrl has no fallback.
     */
    val photoUrl: String? = epg.photo ?: epg.poster
    val trailerUrl: String? = epg.trailer
}

/**
 * Channel name when known, then the start time as day abbreviation, day.month. and 24-hour time in
 * the device's default time zone.
 */
fun Epg.broadcastInfo(): String =
    listOfNotNull(channel?.name, DateFormat.format("EEE d.M. HH:mm", startMillis)).joinToString(" | ")
