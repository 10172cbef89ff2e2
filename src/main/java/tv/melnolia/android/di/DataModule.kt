/*
 * Provides storage and network objects: a Room database with its DAOs, and a Retrofit client whose
 * requests an interceptor points at Config.apiUrl. The database, Retrofit and both service
 * interfaces are singletons, so all DAOs and services share one database and one OkHttp client.
 */
package tv.melnolia.android.di

import android.content.Context
import android.content.res.Resources
import androidx.room.Room
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import tv.melnolia.common.data.database.AppDatabase
import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.data.network.appMoshi
import tv.melnolia.common.util.Config

private const val PLACEHOLDER_HOST = "api.placeholder"

@Module
class DataModule {

    @Provides
    fun provideResources(context: Context): Resources = context.resources

    @Provides
    @Singleton
    fun provideDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "app.db").fallbackToDestructiveMigration().build()

    @Provides
    fun provideChannelDao(db: AppDatabase) = db.channelDao()

    @Provides
    fun provideGroupChDao(db: AppDatabase) = db.groupChDao()

    @Provides
    fun provideEpgDao(db: AppDatabase) = db.epgDao()

    @Provides
    fun provideTagDao(db: AppDatabase) = db.tagDao()

    @Provides
    fun provideCountryDao(db: AppDatabase) = db.countryDao()

    @Provides
    fun provideDashboardCarouselDao(db: AppDatabase) = db.dashboardCarouselDao()

    @Provides
    fun provideRecordedDao(db: AppDatabase) = db.recordedDao()

    @Provides
    fun providePeriodicRecordDao(db: AppDatabase) = db.periodicRecordDao()

    @Provides
    fun provideFavoriteDao(db: AppDatabase) = db.favoriteDao()

    @Provides
    fun provideMoshi(): Moshi = appMoshi

    /** Relative paths resolve against Config.apiUrl at call time, so a changed URL applies at once. */
    @Provides
    @Singleton
    fun provideRetrofit(config: Config, moshi: Moshi): Retrofit {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            var request = chain.request()
            // Only requests aimed at PLACEHOLDER_HOST, the Retrofit base, are rewritten. Example:
            // with apiUrl ending in "/api/", path "/channels" and query "page=2", the new URL is
            // apiUrl + "channels?page=2". apiUrl needs its trailing slash, and toHttpUrl throws
            // IllegalArgumentException if the joined string is not a valid http or https URL.
            if (request.url.host == PLACEHOLDER_HOST) {
                val url = (config.apiUrl + request.url.encodedPath.removePrefix("/") +
                    (request.url.encodedQuery?.let { "?$it" } ?: "")).toHttpUrl()
                request = request.newBuilder().url(url).build()
            }
            // The token header is added to every request, rewritten or not, and config.token is
            // read each time.
            chain.proceed(request.newBuilder().header("X-Token", config.token).build())
        }.build()
        return Retrofit.Builder()
            .baseUrl("http://$PLACEHOLDER_HOST/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideApiServices(retrofit: Retrofit): ApiServices = retrofit.create(ApiServices::class.java)

    @Provides
    @Singleton
    fun provideApiDetailServices(retrofit: Retrofit): ApiDetailServices = retrofit.create(ApiDetailServices::class.java)
}
