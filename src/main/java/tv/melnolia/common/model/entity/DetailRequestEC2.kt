/*
 * Mutable request body carrying an EPG time window, EPG ids, language priorities and optional
 * broadcast, show and extra-broadcast entries.
 */
package tv.melnolia.common.model.entity

data class DetailRequestEC2(
    var hours_back: Int,
    var hours_front: Int,
    var ids_epg: List<Int>,
    var lng_priority: List<String>,
    var id_broadcast: Long?,
    var id_show: Long? = null,
    var extra_broadcasts: List<ExtraBroadcastsDetailRequest>? = null,
)
