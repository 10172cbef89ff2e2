/*
 * Drives a grid screen that shows one kind of content at a time, chosen by a type code. setValue
 * stores the type, genre id and carousel, clears the grid and calls update. update picks a loader
 * for that type. Each loader shows placeholders if the grid is empty, then subscribes to a
 * GridFacade list and writes the result into the view model's itemsGrid flow. All loads share one
 * SerialDisposable, so a newer load replaces the pending one. Bus events subscribed in onCreate
 * rerun update only when they match the current type, and item clicks go to the parent
 * coordinator's detail navigation.
 */
package tv.melnolia.android.ui.grid

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import io.reactivex.disposables.SerialDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.presentation.grid.GridFacade
import tv.melnolia.android.presentation.model.GridViewModel
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.GridItemChannel
import tv.melnolia.android.ui.base.GridPresenterInterface
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.Coordinator
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.repository.RecentlyWatchedRepository
import tv.melnolia.common.data.repository.SearchRepository
import tv.melnolia.common.data.repository.TagRepository
import tv.melnolia.common.data.repository.epg.EpgRepository
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.rxbus.FavoriteUpdateEvent
import tv.melnolia.common.model.rxbus.PeriodicRecordsUpdateEvent
import tv.melnolia.common.model.rxbus.RecentlyWatchedUpdatedEvent
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.subscribeSafe

class GridPresenter : BasePresenter<GridFragment, Coordinator, GridPresenter.ViewModel>(), GridPresenterInterface {

    @Inject
    override lateinit var config: Config

    @Inject
    lateinit var searchRepository: SearchRepository

    @Inject
    lateinit var epgRepo: EpgRepository

    @Inject
    lateinit var tagRepo: TagRepository

    @Inject
    lateinit var recentlyWatchedRepo: RecentlyWatchedRepository

    @Inject
    lateinit var channelDao: ChannelDao

    /**
     * Every grid list comes from this facade, through one loadData method per type.
     */
    @Inject
    lateinit var facade: GridFacade

    // One of GridFragment's TYPE_ constants
    private var type = -1
    /**
     * Used only by TYPE_TAG, for both the list and the toolbar title. While it is null, both of
     * those do nothing.
     */
    private var genreId: Long? = null
    /**
     * Read only by TYPE_CUSTOM. reset clears it before setValue assigns the new one.
     */
    private var dashboardCarousel: DashboardCarousel? = null

    // The pending load: a new load or the presenter's end disposes the one before it.
    private val load = SerialDisposable()

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        attach(load)

        // A successful sync that changed channel settings refreshes every type. The other sync
        // flags refresh only their matching type.
        attach(rxBus.register(SyncFinishedEvent::class).subscribeSafe { syncFinishedEvent ->
            if (shouldUpdateContentBaseOnSyncFinishedEvent(syncFinishedEvent)) {
                update()
            }
        })

        // This and the next three subscriptions each refresh one type only. Every other type
        // ignores them.
        attach(rxBus.register(RecentlyWatchedUpdatedEvent::class).subscribeSafe {
            if (type == GridFragment.TYPE_RECENTLY_WATCHED) update()
        })

        attach(rxBus.register(RecordedUpdateEvent::class).subscribeSafe {
            if (type == GridFragment.TYPE_RECORDED) update()
        })

        attach(rxBus.register(FavoriteUpdateEvent::class).subscribeSafe {
            if (type == GridFragment.TYPE_FAVORITES) update()
        })

        attach(rxBus.register(PeriodicRecordsUpdateEvent::class).subscribeSafe {
            if (type == GridFragment.TYPE_PERIODIC_RECORDED) update()
        })
    }

    /**
     * Success is checked first, so a failed sync never refreshes, whatever its change flags. For
     * example, a successful sync with only hasFavoritesChanged gives true for TYPE_FAVORITES but
     * false for TYPE_RECORDED. A sync with hasChannelsSettingsChanged gives true even for tips.
     */
    private fun shouldUpdateContentBaseOnSyncFinishedEvent(event: SyncFinishedEvent): Boolean {
        return when {
            event.type != Synchronization.RET_SYNC_SUCCESS -> false
            event.hasChannelsSettingsChanged -> true
            event.hasFavoritesChanged && type == GridFragment.TYPE_FAVORITES -> true
            event.hasRecordedChanged && type == GridFragment.TYPE_RECORDED -> true
            event.hasPeriodicRecordingsChanged && type == GridFragment.TYPE_PERIODIC_RECORDED -> true
            else -> false
        }
    }

    /**
     * reset runs before the new values are stored, so no carousel or items from the previous type
     * survive. It also leaves the grid empty, so the loader shows placeholders. setLoaded comes
     * before update, so loadCustom's setLoadingFailed, when reached, is the state that stays.
     */
    fun setValue(mType: Int, mGenreId: Long, mDashboardCarousel: DashboardCarousel?) {
        reset()
        type = mType
        genreId = mGenreId
        dashboardCarousel = mDashboardCarousel

        viewModel.setLoaded()
        update()
    }

    /**
     * Posts the title on the bus for the toolbar. This is separate from the view model title that
     * only two loaders set. TYPE_CUSTOM posts an empty string when no carousel is set.
     */
    override fun loadTitle() {
        // Tips post no toolbar title.
        when (type) {
            GridFragment.TYPE_TAG ->
                loadGenreTitle()
            GridFragment.TYPE_BEST_RATED ->
                rxBus.post(ToolbarTitle(context.getString(R.string.dashboard_top_rated_title)))
            GridFragment.TYPE_RECENTLY_WATCHED ->
                rxBus.post(ToolbarTitle(context.getString(R.string.dashboard_last_watched_title)))
            GridFragment.TYPE_RECORDED ->
                rxBus.post(ToolbarTitle(context.getString(R.string.recorded_title)))
            GridFragment.TYPE_CUSTOM ->
                rxBus.post(ToolbarTitle(dashboardCarousel?.name ?: ""))
            GridFragment.TYPE_PERIODIC_RECORDED ->
                rxBus.post(ToolbarTitle(context.getString(R.string.recorded_section_shows)))
            GridFragment.TYPE_FAVORITES ->
                rxBus.post(ToolbarTitle(context.getString(R.string.dashboard_favorites_title)))
        }
    }

    /**
     * The tag lookup is asynchronous. It is attached to the presenter rather than to load, so a
     * later load does not cancel it.
     */
    private fun loadGenreTitle() {
        genreId?.let {
            genreId -> attach(tagRepo.getTagById(genreId).subscribeSafe {
                tag -> rxBus.post(ToolbarTitle(tag.name))
            })
        }
    }

    /**
     * type and genreId are left as they are, because setValue overwrites them right after.
     */
    private fun reset() {
        dashboardCarousel = null
        viewModel.itemsGrid.value = emptyList()
    }

    /**
     * Same mapping as loadTitle, plus tips. An unmatched type, including the initial -1, loads
     * nothing.
     */
    private fun update() {
        when (type) {
            GridFragment.TYPE_TAG ->
                loadGenre()
            GridFragment.TYPE_BEST_RATED ->
                loadBestRated()
            GridFragment.TYPE_RECENTLY_WATCHED ->
                loadRecentlyWatched()
            GridFragment.TYPE_TIPS ->
                loadTips()
            GridFragment.TYPE_RECORDED ->
                loadRecorded()
            GridFragment.TYPE_CUSTOM ->
                loadCustom()
            GridFragment.TYPE_PERIODIC_RECORDED ->
                loadPeriodicRecorded()
            GridFragment.TYPE_FAVORITES ->
                loadFavorites()
        }
    }

    fun onGridBackClicked() {
        // Does nothing while no parent is set.
        parent?.onBackClicked()
    }

    /**
     * Periodic recordings and favorites hold shows and open by show id. All other types open the
     * channel's current programme. Items missing that id or programme do nothing.
     */
    override fun onItemClicked(item: GridItemChannel) {
        if (type == GridFragment.TYPE_PERIODIC_RECORDED || type == GridFragment.TYPE_FAVORITES) {
            item.show?.id?.let {
                parent?.navigateToDetailByShowId(it)
            }
        } else {
            item.channel.currentEpg?.let {
                // Only recorded and recently watched items open without the continue flow. For
                // example, a best-rated item passes true and a recorded item passes false.
                val hasContinueFlow = type != GridFragment.TYPE_RECORDED && type != GridFragment.TYPE_RECENTLY_WATCHED
                parent?.navigateToDetail(it, hasContinueFlow)
            }
        }
    }

    /**
     * Placeholders appear only when the grid is empty. A bus-triggered refresh therefore keeps the
     * current items on screen until the new list replaces them. load.set disposes any load still
     * pending.
     */
    private fun loadRecentlyWatched() {
        if (viewModel.itemsGrid.value.isEmpty()) {
            viewModel.itemsGrid.value = MutableList(6) {
                GridViewModel.Loading
            }
        }

        load.set(facade.loadDataRecentlyWatched().subscribeSafe {
            list -> viewModel.itemsGrid.value = list
        })

        // Only this loader and loadBestRated set the view model title.
        context.getString(R.string.dashboard_last_watched_title).let { setTitle(it) }
    }

    private fun loadBestRated() {
        if (viewModel.itemsGrid.value.isEmpty()) {
            viewModel.itemsGrid.value = MutableList(6) {
                GridViewModel.Loading
            }
        }

        load.set(facade.loadDataBestRated().subscribeSafe {
            list -> viewModel.itemsGrid.value = list
        })

        context.getString(R.string.dashboard_top_rated_title).let { setTitle(it) }
    }

    /**
     * With no genre id, the grid and any pending load are left as they are.
     */
    private fun loadGenre() {
        genreId?.let {
            genreId ->
                if (viewModel.itemsGrid.value.isEmpty()) {
                    viewModel.itemsGrid.value = MutableList(6) {
                        GridViewModel.Loading
                    }
                }

                load.set(facade.loadDataGenreById(genreId).subscribeSafe {
                    list -> viewModel.itemsGrid.value = list
                })
        }
    }

    private fun loadTips() {
        if (viewModel.itemsGrid.value.isEmpty()) {
            viewModel.itemsGrid.value = MutableList(6) {
                GridViewModel.Loading
            }
        }

        load.set(facade.loadDataTips().subscribeSafe {
            list -> viewModel.itemsGrid.value = list
        })
    }

    /**
     * The placeholders are set before the null check. With no carousel, the grid shows six Loading
     * items while the view model is marked failed.
     */
    private fun loadCustom() {
        if (viewModel.itemsGrid.value.isEmpty()) {
            viewModel.itemsGrid.value = MutableList(6) {
                GridViewModel.Loading
            }
        }

        if (dashboardCarousel == null) {
            viewModel.setLoadingFailed()
            return
        }

        // The non-null assertion relies on the null check just above.
        load.set(facade.loadDataCustom(dashboardCarousel!!).subscribeSafe {
            list -> viewModel.itemsGrid.value = list
        })
    }

    private fun loadRecorded() {
        if (viewModel.itemsGrid.value.isEmpty()) {
            viewModel.itemsGrid.value = MutableList(6) {
                GridViewModel.Loading
            }
        }

        load.set(facade.loadDataRecorded().subscribeSafe {
            list -> viewModel.itemsGrid.value = list
        })
    }

    private fun loadPeriodicRecorded() {
        if (viewModel.itemsGrid.value.isEmpty()) {
            viewModel.itemsGrid.value = MutableList(6) {
                GridViewModel.Loading
            }
        }

        load.set(facade.loadDataPeriodicRecorded().subscribeSafe {
            list -> viewModel.itemsGrid.value = list
        })
    }

    private fun loadFavorites() {
        if (viewModel.itemsGrid.value.isEmpty()) {
            viewModel.itemsGrid.value = MutableList(6) {
                GridViewModel.Loading
            }
        }

        load.set(facade.loadDataFavorites().subscribeSafe {
            list -> viewModel.itemsGrid.value = list
        })
    }

    private fun setTitle(title: String) {
        viewModel.title.set(title)
    }

    /**
     * Both bindable getters read config on every access. Notifying their BR ids makes the bindings
     * read them again after a rotation or size change.
     */
    fun onConfigurationChanged() {
        viewModel.notifyPropertyChanged(BR.landscape)
        viewModel.notifyPropertyChanged(BR.tablet)
    }

    /**
     * Returns true for every item without acting on it. In Android's long-click convention, that
     * marks the event as handled.
     */
    override fun onLongItemClick(item: GridItemChannel): Boolean = true

    inner class ViewModel : LoadingViewModel() {

        /**
         * No backing field: the value tracks config and is read fresh each time the binding asks.
         */
        @get:Bindable
        val isLandscape: Boolean
            get() = config.isLandscape

        @get:Bindable
        val isTablet: Boolean
            get() = config.isTablet

        /**
         * Holds either Loading placeholders or the last loaded list. The empty initial value makes
         * the first load show placeholders.
         */
        val itemsGrid = MutableStateFlow<List<GridViewModel>>(emptyList())

        /**
         * Set by setTitle for recently watched and best rated only. Other types leave its last
         * value.
         */
        val title = ObservableField<String>()
    }
}
