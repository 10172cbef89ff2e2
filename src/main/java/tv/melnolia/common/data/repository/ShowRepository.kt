/*
 * Looks up shows by id through ApiDetailServices, attaching the language priority read from the
 * context to each request. The single-id lookup goes through the list lookup.
 */
package tv.melnolia.common.data.repository

import android.content.Context
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.model.entity.ShowsRequestEC2
import tv.melnolia.common.model.entity.ShowsResponseEC2
import tv.melnolia.common.util.getLngPriority

@Singleton
class ShowRepository @Inject constructor(
    private val apiDetailServices: ApiDetailServices,
    private val context: Context) {

    /**
     * Passes the ids in the given order together with the context's language priority.
     */
    fun getShowsByIds(ids: List<Long>): Single<ShowsResponseEC2> {
        return apiDetailServices.getShowsByIds(ShowsRequestEC2(ids, context.getLngPriority()))
    }

    /**
     * Wraps the id in a one-item list; the response keeps the multi-show shape.
     */
    fun getShowById(id: Long): Single<ShowsResponseEC2> {
        return getShowsByIds(listOf(id))
    }
}
