/*
 * Navigation calls shared by the screens that the home shell hosts.
 */
package tv.melnolia.android.ui.home

import tv.melnolia.common.model.entity.Epg

interface Coordinator {
    fun onBackClicked()
    fun navigateToDetailByShowId(id: Long)
    fun navigateToDetail(epg: Epg, isGeneral: Boolean)
}
