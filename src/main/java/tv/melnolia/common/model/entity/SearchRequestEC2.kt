/*
 * Groups search parameters: an hours-back and hours-front window, id lists, language priorities,
 * optional query text and optional filters.
 */
package tv.melnolia.common.model.entity

/**
 * The first six properties are mutable and most lack defaults, while the filters default to null
 * and are read-only.
 */
data class SearchRequestEC2(
    var hours_back: Int,
    var hours_front: Int,
    var ids_epg: List<Int>,
    var special_epg_from: Map<Int, List<Int>>,
    var q: String? = null,
    var lng_priority: List<String>,
    val ids_country: List<Int>? = null,
    val rating_from: Int? = null,
    val rating_to: Int? = null,
    val year_from: Int? = null,
    val year_to: Int? = null,
    val ids_tag: List<Int>? = null
)
