/*
 * Declares the shared Moshi instance and the Retrofit interface for the main API, covering login,
 * settings, the catalogue (channels, groups, tags, countries, dashboard), EPG ranges, recordings,
 * periodic recordings, favorites, recently watched, stream sessions and ad blocks. Reads return
 * Single lists, fire-and-forget actions return Completable, and stream calls take a full URL.
 * serverMessage looks for an HttpException either as the failure itself or as its direct cause. It
 * then parses the error body as ErrorResponse and returns its message, or null when any step does
 * not apply.
 */
package tv.melnolia.common.data.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import tv.melnolia.common.model.entity.AllStreamAdBlocks
import tv.melnolia.common.model.entity.ApiAddPeriodicRecordRequest
import tv.melnolia.common.model.entity.ApiDelete
import tv.melnolia.common.model.entity.ApiFavoriteRequest
import tv.melnolia.common.model.entity.ApiRecordRequest
import tv.melnolia.common.model.entity.ApiWatchedRequest
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Country
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.ErrorResponse
import tv.melnolia.common.model.entity.GroupCh
import tv.melnolia.common.model.entity.LoginRequest
import tv.melnolia.common.model.entity.LoginResponse
import tv.melnolia.common.model.entity.PeriodicRecord
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.entity.Show
import tv.melnolia.common.model.entity.Stream
import tv.melnolia.common.model.entity.Tag
import tv.melnolia.common.model.entity.UserSettings

/**
 * One Moshi with KotlinJsonAdapterFactory, which reads Kotlin classes by reflection and respects
 * their nullability and default values; Room converters and error parsing use it too.
 */
val appMoshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

/** Paths are relative to Config.apiUrl; the token goes in the X-Token header (see DataModule). */
interface ApiServices {
    @POST("login")
    fun login(@Body request: LoginRequest): Single<LoginResponse>

    @POST("logStart")
    fun logStart(): Completable

    @GET("settings")
    fun getSettings(): Single<UserSettings>

    @GET("channels")
    fun getChannels(): Single<List<Channel>>

    @GET("groups")
    fun getGroups(): Single<List<GroupCh>>

    @GET("tags")
    fun getTags(): Single<List<Tag>>

    @GET("countries")
    fun getCountries(): Single<List<Country>>

    @GET("dashboard")
    fun getDashboard(): Single<List<DashboardCarousel>>

    // from and to go out as query parameters, e.g. epg?from=100&to=200.
    @GET("epg")
    fun getEpg(@Query("from") from: Long, @Query("to") to: Long): Single<List<Epg>>

    @GET("records")
    fun getRecords(): Single<List<Recorded>>

    // The server answers with the created recording, which the repository then stores locally.
    @POST("records/add")
    fun addRecord(@Body body: ApiRecordRequest): Single<Recorded>

    @POST("records/delete")
    fun deleteRecord(@Body body: ApiDelete): Completable

    @GET("periodicRecords")
    fun getPeriodicRecords(): Single<List<PeriodicRecord>>

    @POST("periodicRecords/add")
    fun addPeriodicRecord(@Body body: ApiAddPeriodicRecordRequest): Single<PeriodicRecord>

    @POST("periodicRecords/delete")
    fun deletePeriodicRecord(@Body body: ApiDelete): Single<Unit>

    @GET("favorites")
    fun getFavorites(): Single<List<Show>>

    @POST("favorites/add")
    fun addFavorite(@Body body: ApiFavoriteRequest): Completable

    @POST("favorites/delete")
    fun deleteFavorite(@Body body: ApiDelete): Completable

    @GET("recentlyWatched")
    fun getRecentlyWatched(): Single<List<Epg>>

    @POST("recentlyWatched")
    fun addRecentlyWatched(@Body body: ApiWatchedRequest): Completable

    // With @Url the caller passes the address, which replaces the base URL path for this call.
    @GET
    fun getStreamSession(@Url url: String): Maybe<Stream>

    // The token and the ad session id are appended to the given URL as query parameters.
    @GET
    fun getAllStreamAdBlocks(
        @Url url: String,
        @Query("token") token: String,
        @Query("ad_session_id") adSessionId: String
    ): Maybe<AllStreamAdBlocks>
}

/** The message of the server's error answer, if the failure is one. */
fun Throwable.serverMessage(): String? = (this as? HttpException ?: cause as? HttpException)
    ?.response()?.errorBody()?.string()
    ?.let { runCatching { appMoshi.adapter(ErrorResponse::class.java).fromJson(it)?.message }.getOrNull() }
