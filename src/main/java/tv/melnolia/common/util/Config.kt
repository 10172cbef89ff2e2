/*
 * Typed app settings kept in the SharedPreferences file config. Each var is delegated to pref,
 * which reads the entry under the property's name and falls back to a resource default. It writes
 * with the matching put method. logout clears the whole file, so every setting returns to its
 * default, not only the token.
 */
package tv.melnolia.common.util

import android.content.Context
import android.content.res.Configuration
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tv.melnolia.android.App
import tv.melnolia.android.R

@Singleton
class Config @Inject constructor(context: Context) {

    /**
     * Keys are the property names; TestServer and StartScreen write apiUrl and the other URLs
     * directly under those names.
     */
    private val prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE)
    private val res = context.resources

    var token: String by pref("")
    var apiUrl: String by pref(res.getString(R.string.default_api_url))
    var supervisorUrl: String by pref(res.getString(R.string.default_supervisor_url))
    var supervisorUrlSuffix: String by pref(res.getString(R.string.default_supervisor_url_suffix))
    var advertdUrl: String by pref(res.getString(R.string.default_advertd_url))
    var epgHoursForward: Int by pref(res.getInteger(R.integer.default_epg_hours_forward))
    var isFeatureSearchEnabled: Boolean by pref(res.getBoolean(R.bool.default_feature_search))
    var isFeatureChannelGroupsEnabled: Boolean by pref(res.getBoolean(R.bool.default_feature_channel_groups))
    var favoriteShowEnabled: Boolean by pref(res.getBoolean(R.bool.default_favorite_show_enabled))
    var favoritesFreeCount: Int by pref(res.getInteger(R.integer.default_favorites_free_count))
    var periodicPvrEnabled: Boolean by pref(res.getBoolean(R.bool.default_periodic_pvr_enabled))
    var periodicPvrTotalCount: Int by pref(res.getInteger(R.integer.default_periodic_pvr_total_count))
    var pvrTotalMinutes: Long by pref(res.getInteger(R.integer.default_pvr_total_minutes).toLong())

    /**
     * smallestScreenWidthDp does not change with orientation, so this answer is the same in
     * portrait and landscape.
     */
    val isTablet: Boolean
        get() = res.configuration.smallestScreenWidthDp >= 700

    val isLandscape: Boolean
        get() = res.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun logout() {
        // commit writes synchronously, unlike the apply in setValue, so the file is already
        // cleared when logout returns.
        prefs.edit().clear().commit()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> pref(default: T) = object : ReadWriteProperty<Any, T> {
        // A missing key yields null and thus the default. The cast is unchecked, so an entry
        // stored under another type fails only where the value is used.
        override fun getValue(thisRef: Any, property: KProperty<*>): T = prefs.all[property.name] as T? ?: default

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val editor = prefs.edit()
            // A value of any type other than String, Int, Long or Boolean matches no branch, so
            // nothing is put.
            when (value) {
                is String -> editor.putString(property.name, value)
                is Int -> editor.putInt(property.name, value)
                is Long -> editor.putLong(property.name, value)
                is Boolean -> editor.putBoolean(property.name, value)
            }
            editor.apply()
        }
    }

    companion object {
        /**
         * Read from App.instance on every access rather than from the injected context.
         */
        val streamThumbnailerUrl: String
            get() = App.instance.getString(R.string.default_stream_thumbnailer_url)

        val streamThumbnailerUrlNearestSuffix: String
            get() = App.instance.getString(R.string.default_stream_thumbnailer_url_nearest_suffix)
    }
}
