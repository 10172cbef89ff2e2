/*
 * Resolves the id lists on shows and programme entries into tag and country objects through the
 * repositories. Each call writes the results into the object itself and returns that same object,
 * so calls can be chained.
 */
package tv.melnolia.android.util

import android.content.res.Resources
import tv.melnolia.common.data.repository.CountryRepository
import tv.melnolia.common.data.repository.TagRepository
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Show

/** Fills the genre and country names from the stored tags and countries. */
fun Show.adjustState(countryRepository: CountryRepository, tagRepository: TagRepository): Show {
    // A null id list is passed on as empty.
    tags = tagRepository.getTagsByIds(ids_tag.orEmpty())
    countries = countryRepository.getCountriesByIds(ids_country.orEmpty())
    return this
}

/**
 * Same resolution for a programme entry, mutating and returning the receiver.
 */
fun Epg.adjustState(countryRepository: CountryRepository, tagRepository: TagRepository): Epg {
    tags = tagRepository.getTagsByIds(ids_tag.orEmpty())
    countries = countryRepository.getCountriesByIds(ids_country.orEmpty())
    return this
}

/**
 * Adjusts each entry in place and returns nothing, so callers read the same list afterwards.
 */
@Suppress("UNUSED_PARAMETER")
fun adjustStates(
    epgs: List<Epg>,
    countryRepository: CountryRepository,
    tagRepository: TagRepository,
    a: Any?,
    b: Any?,
    c: Any?,
    d: Any?,
    resources: Resources,
    flag: Boolean
) {
    epgs.forEach { it.adjustState(countryRepository, tagRepository) }
}
