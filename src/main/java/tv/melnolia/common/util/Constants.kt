/*
 * Shared constants, plus a lookup of the app's label.
 */
package tv.melnolia.common.util

import android.content.Context

object Constants {
    const val EPG_REFRESH_INTERVAL = 30 * 60L
    const val EPG_CACHE_TTL = 5 * 60L

    fun getApplicationName(context: Context): String? =
        context.applicationInfo.labelRes.takeIf { it != 0 }?.let { context.getString(it) }
}
