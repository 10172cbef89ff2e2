/*
 * Hosts the main shell: bottom navigation, a home_content container with a back stack, and a
 * player container whose size follows fullscreen and picture-in-picture. Bottom tabs swap root
 * screens, while every show* method pushes a new screen onto the back stack. Lifecycle,
 * configuration and PiP changes are forwarded to HomePresenter, and the views that show channel
 * groups read its state.
 */
package tv.melnolia.android.ui.home

import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.ActivityHomeBinding
import tv.melnolia.android.ui.base.BaseActivity
import tv.melnolia.android.ui.dashboard.DashboardFragment
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.detail.EpisodesFragment
import tv.melnolia.android.ui.detail.SimilarFragment
import tv.melnolia.android.ui.epg.EpgFragment
import tv.melnolia.android.ui.grid.GridFragment
import tv.melnolia.android.ui.live.LiveFragment
import tv.melnolia.android.ui.player.PlayerFragment
import tv.melnolia.android.ui.player.PlayerFragment.Companion.PlayFromType
import tv.melnolia.android.ui.recording.RecordingFragment
import tv.melnolia.android.ui.recording.tablet.RecordingTabletFragment
import tv.melnolia.android.ui.search.SearchFragment
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded

@RequiresPresenter(HomePresenter::class)
class HomeActivity : BaseActivity<HomePresenter, ActivityHomeBinding>() {

    /**
     * Null when no PlayerFragment sits in player_container, which makes playEpg and playChannel do
     * nothing.
     */
    val playerFragment: PlayerFragment?
        get() = supportFragmentManager.findFragmentById(R.id.player_container) as? PlayerFragment

    override fun onCreateLayout(): Int = R.layout.activity_home

    override fun ActivityHomeBinding.initialize() {
        // Each tab builds a new fragment and resets navigation to it; returning true marks the
        // item as selected.
        bottomNavigation.setOnItemSelectedListener {
            showRoot(
                when (it.itemId) {
                    R.id.nav_live -> LiveFragment()
                    R.id.nav_epg -> EpgFragment()
                    R.id.nav_recordings -> if (this@HomeActivity.presenter.config.isTablet) RecordingTabletFragment() else RecordingFragment()
                    else -> DashboardFragment()
                }
            )
            true
        }
        // The search bar is visible only while the fragment started in home_content is a
        // SearchFragment. Passing false means that only fragments directly in this manager are
        // reported, not nested ones.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f.id == R.id.home_content) flLiveSearch.isVisible = f is SearchFragment
            }
        }, false)
        // After a restore, the FragmentManager recreates the content fragment itself; only a first
        // start selects the dashboard, which adds the root fragment through the tab listener.
        if (supportFragmentManager.findFragmentById(R.id.home_content) == null) showDashboard()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        // The presenter is paused before the activity, and it is resumed only after
        // super.onResume, so it always runs inside the resumed window.
        presenter.onPause()
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter.postNewConfiguration(newConfig)
    }

    /**
     * Entering PiP also switches to the fullscreen layout, so the small window shows only the
     * player; leaving PiP restores the toolbar and navigation.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        presenter.isInPipMode.set(isInPictureInPictureMode)
        setFullscreen(isInPictureInPictureMode)
    }

    private fun showRoot(fragment: Fragment) {
        // Pops every entry, including the first one, so a new root never sits on top of screens
        // from the previous tab.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // This replace is not added to the back stack, so Back from a root screen leaves the
        // activity rather than showing an empty container.
        supportFragmentManager.beginTransaction().replace(R.id.home_content, fragment).commit()
    }

    private fun show(fragment: Fragment) {
        // Pushed screens are added to the back stack, so Back returns to the screen they replaced.
        supportFragmentManager.beginTransaction().replace(R.id.home_content, fragment).addToBackStack(null).commit()
    }

    /**
     * A genreId of -1 and a null carousel are the defaults for grid types that need neither.
     */
    private fun showGrid(type: Int, genreId: Long = -1, carousel: DashboardCarousel? = null) =
        show(GridFragment().apply { update(type, genreId, carousel) })

    fun showDashboard() {
        // Setting the selected item runs the tab listener, which builds the DashboardFragment and
        // clears the back stack.
        binding.bottomNavigation.selectedItemId = R.id.nav_dashboard
    }

    fun openSearch() = show(SearchFragment())

    fun showDetail(epg: Epg, isGeneral: Boolean) = show(DetailFragment().apply { showEpg(epg, isGeneral) })

    fun showRecordedDetail(recorded: Recorded) = show(DetailFragment().apply { showRecorded(recorded) })

    fun showDetailByBroadcastId(id: Long, isGeneral: Boolean) = show(DetailFragment().apply { showBroadcast(id, isGeneral) })

    fun showDetailByShowId(id: Long) = show(DetailFragment().apply { showShow(id) })

    /**
     * Each detail-type screen is configured through update or show* inside apply, right after it
     * is built and before the transaction is committed.
     */
    fun showSimilar(broadcastId: Long) = show(SimilarFragment().apply { update(broadcastId = broadcastId) })

    fun showSimilarByShowId(showId: Long) = show(SimilarFragment().apply { update(showId = showId) })

    fun showEpisodes(broadcastId: Long) = show(EpisodesFragment().apply { update(broadcastId = broadcastId) })

    fun showEpisodesByShowId(showId: Long) = show(EpisodesFragment().apply { update(showId = showId) })

    fun showTag(genreId: Long) = showGrid(GridFragment.TYPE_TAG, genreId)

    fun showBestRated() = showGrid(GridFragment.TYPE_BEST_RATED)

    fun showFavorites() = showGrid(GridFragment.TYPE_FAVORITES)

    fun showRecordedGrid() = showGrid(GridFragment.TYPE_RECORDED)

    fun showTips() = showGrid(GridFragment.TYPE_TIPS)

    fun showCustom(carousel: DashboardCarousel) = showGrid(GridFragment.TYPE_CUSTOM, carousel = carousel)

    fun showRecentlyWatched() = showGrid(GridFragment.TYPE_RECENTLY_WATCHED)

    fun showPeriodicRecordGrid() = showGrid(GridFragment.TYPE_PERIODIC_RECORDED)

    fun playEpg(epg: Epg, playFromType: PlayFromType) {
        playerFragment?.navigateToPlayer(epg, playFromType)
    }

    fun playChannel(channel: Channel) {
        playerFragment?.navigateToPlayer(channel)
    }

    /**
     * Tells the presenter whether the player can be shrunk, and that follows whether it is shown.
     */
    fun onPlayerVisibilityChanged(visible: Boolean) {
        binding.playerContainer.isVisible = visible
        presenter.viewModel.canMakePlayerSmaller.set(visible)
    }

    /**
     * Leaves fullscreen as well, so the toolbar and bottom navigation come back once the video is
     * gone.
     */
    fun closeVideo() {
        presenter.closePlayer()
        setFullscreen(false)
    }

    fun setFullscreen(fullscreen: Boolean) {
        binding.homeToolbar.isVisible = !fullscreen
        binding.bottomNavigation.isVisible = !fullscreen
        // MATCH_PARENT makes the player fill the screen; WRAP_CONTENT gives the player container
        // its normal size.
        binding.playerContainer.updateLayoutParams {
            height = if (fullscreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun showNoInternetConnection() {
        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
    }

    fun setGroupSelectionVisible(visible: Boolean) {
        // The group label appears only when the caller wants it and the channel-groups feature is
        // enabled. Its text is refreshed every time, even when it stays hidden.
        binding.tvHomeGroups.isVisible = visible && presenter.isFeatureChannelGroupsEnabled
        onSelectedGroupChanged(presenter.selectedGroup.get())
    }

    fun onGroupsSelectedChanged(selected: Boolean) {
        binding.rvGroups.isVisible = selected
    }

    fun onSelectedGroupChanged(group: Long) {
        // Uses the name of the presenter item whose id matches the group. If no item matches, the
        // label falls back to the "all" string.
        binding.tvHomeGroups.text = presenter.viewModel.items.firstOrNull { it.item.id == group }?.item?.name
            ?: getString(R.string.home_groups_all)
    }
}
