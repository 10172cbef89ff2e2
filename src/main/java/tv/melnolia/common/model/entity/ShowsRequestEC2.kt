/*
 * Pairs a list of show ids with a list of language priorities.
 */
package tv.melnolia.common.model.entity

data class ShowsRequestEC2(
    val ids_show: List<Long>,
    var lng_priority: List<String>,
)
