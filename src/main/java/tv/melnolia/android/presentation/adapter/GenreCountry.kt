/*
 * Builds the one-line genre, country and year label shared by shows and broadcasts. Each part is
 * comma-joined, empty parts are dropped and the rest are joined with " | ". For example, tags
 * [Drama], no countries and year 1999 give "Drama | 1999".
 */
package tv.melnolia.android.presentation.adapter

import tv.melnolia.common.model.entity.Country
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Show
import tv.melnolia.common.model.entity.Tag

/** "Genres | countries | year", leaving out the empty parts. */
fun Show.getGenreCountry(): String? = genreCountry(tags, countries, year)

fun Epg.getGenreCountry(): String? = genreCountry(tags, countries, year)

private fun genreCountry(tags: List<Tag>, countries: List<Country>, year: Int?): String =
    listOf(tags.joinToString(", ") { it.name }, countries.joinToString(", ") { it.name }, year?.toString().orEmpty())
        .filter { it.isNotEmpty() }
        .joinToString(" | ")
