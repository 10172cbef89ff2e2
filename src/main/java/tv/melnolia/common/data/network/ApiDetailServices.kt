/*
 * Retrofit calls for the ec2 endpoints. Each one POSTs a JSON request body and emits a single
 * parsed response. All the broadcast queries share BroadcastsResponseEC2, and only getShowsByIds
 * answers with shows.
 */
package tv.melnolia.common.data.network

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import tv.melnolia.common.model.entity.BaseSpecialEpgRequestEC2
import tv.melnolia.common.model.entity.BestRatedByTagRequestEC2
import tv.melnolia.common.model.entity.BroadcastsResponseEC2
import tv.melnolia.common.model.entity.DetailRequestEC2
import tv.melnolia.common.model.entity.SearchRequestEC2
import tv.melnolia.common.model.entity.ShowsRequestEC2
import tv.melnolia.common.model.entity.ShowsResponseEC2

interface ApiDetailServices {
    /**
     * Search, best rated and tips differ only in the request type and path; each returns
     * broadcasts.
     */
    @POST("ec2/search")
    fun getSearchEpg(@Body request: SearchRequestEC2): Single<BroadcastsResponseEC2>

    @POST("ec2/bestRated")
    fun getBestRated(@Body request: BaseSpecialEpgRequestEC2): Single<BroadcastsResponseEC2>

    @POST("ec2/tips")
    fun getTips(@Body request: BaseSpecialEpgRequestEC2): Single<BroadcastsResponseEC2>

    @POST("ec2/bestRatedByTag")
    fun getBestRatedByTag(@Body request: BestRatedByTagRequestEC2): Single<BroadcastsResponseEC2>

    @POST("ec2/shows")
    fun getShowsByIds(@Body request: ShowsRequestEC2): Single<ShowsResponseEC2>

    /**
     * Detail, episodes and similar take the same request, so DetailRepository can pass any of them
     * as one function reference.
     */
    @POST("ec2/detail")
    fun getDetail(@Body request: DetailRequestEC2): Single<BroadcastsResponseEC2>

    @POST("ec2/episodes")
    fun getEpisodes(@Body request: DetailRequestEC2): Single<BroadcastsResponseEC2>

    @POST("ec2/similar")
    fun getSimilar(@Body request: DetailRequestEC2): Single<BroadcastsResponseEC2>
}
