/*
 * Runs the home screen: it holds the observable state that HomeActivity binds to, listens to bus
 * events and connectivity, and turns user actions into view calls made through withView. onCreate
 * wires property callbacks, bus subscriptions, a connectivity stream and a channel sync that fires
 * at once and then every four minutes. onResume and onPause start and stop a separate EPG caching
 * loop. Opening the player checks isInternetConnected, marks the player visible, attaches a "came
 * from" list to the Epg and then asks the view to play. Recording storage use is summed in
 * loadRecordedSum and exposed through the ViewModel's bindable getters, which read sumMillis and
 * config.pvrTotalMinutes.
 */
package tv.melnolia.android.ui.home

import android.content.res.Configuration
import android.os.Bundle

import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong

import com.bumptech.glide.Glide
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.roundToLong

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

import tv.melnolia.android.BR
import tv.melnolia.android.model.sync.SyncManager
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.login.connectivitySettings
import tv.melnolia.android.ui.player.PlayerFragment.Companion.PlayFromType
import tv.melnolia.android.ui.splash.SplashActivity
import tv.melnolia.android.util.GroupRVItem
import tv.melnolia.android.util.applyViewModel
import tv.melnolia.android.view.base.search.SearchViewPresenterInterface
import tv.melnolia.android.view.home.HomeContainerFrameLayout
import tv.melnolia.common.data.database.AppDatabase
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.GroupChRepository
import tv.melnolia.common.data.repository.RecentlyWatchedRepository
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.data.repository.SettingsRepository
import tv.melnolia.common.data.repository.TagRepository
import tv.melnolia.common.data.repository.epg.EpgRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgCameFromWithList
import tv.melnolia.common.model.entity.EpgCameFromWithList.CAME_FROM_TYPE
import tv.melnolia.common.model.entity.GroupCh
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.FinishScrollEvent
import tv.melnolia.common.model.rxbus.GroupSelectedEvent
import tv.melnolia.common.model.rxbus.MakeVideoSmallEvent
import tv.melnolia.common.model.rxbus.NewConfiguration
import tv.melnolia.common.model.rxbus.PlayerVisibilityChangedEvent
import tv.melnolia.common.model.rxbus.RecordedSelectedRecordedEvent
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.ScrollEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.applySchedulers
import tv.melnolia.common.util.or
import tv.melnolia.common.util.subscribeSafe

class HomePresenter : BasePresenter<HomeActivity, Any, HomePresenter.ViewModel>(), SyncedCoordinator,
    HomeContainerFrameLayout.HomeContainerFLListener, SearchViewPresenterInterface {

    @Inject
    lateinit var channelRepo: ChannelRepository

    @Inject
    lateinit var epgRepo: EpgRepository

    @Inject
    lateinit var groupChRepository: GroupChRepository

    @Inject
    lateinit var recentlyWatchedRepo: RecentlyWatchedRepository

    @Inject
    lateinit var database: AppDatabase

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var tagRepository: TagRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var recordedRepository: RecordedRepository


    /**
     * Starts at group id 1, and loadGroups falls back to 1 whenever the loaded groups do not
     * contain the current id. The callback added in onCreate forwards every change to the view.
     */
    override val selectedGroup = ObservableLong(1)
    override val query = ObservableField<String>("")
    override var firstVisibleChild = 0
    override val isExpanded: ObservableBoolean get() = viewModel.isExpanded
    override var detailBroadcastId: Long = -1L

    val isInPipMode: ObservableBoolean get() = viewModel.isInPipMode
    val isGroupsSelected: ObservableBoolean get() = viewModel.isGroupsSelected
    /**
     * epg and isPlayerExpanded read and write straight through to the ViewModel's observables, so
     * setting them from an interface caller also notifies bound views.
     */
    override var epg: Epg?
        get() = viewModel.epg.get()
        set(value) {
            viewModel.epg.set(value)
        }
    override var isPlayerExpanded: Boolean
        get() = viewModel.isPlayerExpanded.get()
        set(value) {
            viewModel.isPlayerExpanded.set(value)
        }
    override val isPlayerVisible: ObservableBoolean get() = viewModel.isPlayerVisible

    val isFeatureSearchEnabled: Boolean get() = config.isFeatureSearchEnabled

    val isFeatureChannelGroupsEnabled: Boolean get() = config.isFeatureChannelGroupsEnabled

    override fun onCreateViewModel(): ViewModel = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // openPlayer and closePlayer only flip isPlayerVisible; this callback then both updates
        // the view and posts PlayerVisibilityChangedEvent, so bus listeners always learn of the
        // change.
        viewModel.isPlayerVisible.addOnPropertyChangedCallback {
            val visible = it.get()
            withView { onPlayerVisibilityChanged(visible) }
            rxBus.post(PlayerVisibilityChangedEvent(visible))
        }

        // The disk cache is cleared inside the callable and the memory cache only in the
        // subscriber, so memory is cleared after the disk clear has returned.
        Observable.fromCallable {
            Glide.get(context).clearDiskCache()
        }.subscribeSafe {
            Glide.get(context).clearMemory()
        }
        // Each connectivity report overwrites isInternetConnected, which both openPlayer variants
        // check before starting playback.
        attach(
            ReactiveNetwork
                .observeInternetConnectivity(config.connectivitySettings())
                .applySchedulers()
                .subscribeSafe {
                    viewModel.isInternetConnected.set(it)
                }
        )
        startPeriodicalSync()

        // An error response sends the user to SplashActivity with the event message, or an empty
        // string when it is null, and finishes this screen. A logout clears data via logoutUser.
        // Otherwise, recorded totals and groups are reloaded only when channel settings did not
        // change.
        attach(
            rxBus.register<SyncFinishedEvent>()
                .subscribe({ event ->
                    if (event.type == Synchronization.RET_SYNC_ERROR_RESPOSNE) {
                        withView {
                            SplashActivity.start(this, event.message ?: "")
                            finish()
                        }
                    } else if (event.type == Synchronization.RET_SYNC_USER_LOGOUT) {
                        logoutUser()
                    } else if (!event.hasChannelsSettingsChanged) {
                        loadRecordedSum()
                        loadGroups()
                    }
                }, {})
        )
        attach(
            rxBus.register<ToolbarTitle>()
                .subscribe({
                    viewModel.toolbarTitle.set(it.title)
                })
        )

        attach(
            rxBus.register<RecordedSelectedRecordedEvent>()
                .subscribe({
                    viewModel.isRecordingRecorded.set(it.isSelected)
                })
        )


        // Groups are loaded here and again after each successful sync that leaves channel settings
        // unchanged.
        loadGroups()

        // isGroupsSelected is toggled by onGroupsClicked and reset to false by onGroupItemClicked;
        // either change reaches the view through this callback.
        isGroupsSelected.addOnPropertyChangedCallback { selected ->
            withView { onGroupsSelectedChanged(selected.get()) }
        }
        selectedGroup.addOnPropertyChangedCallback { group ->
            withView { onSelectedGroupChanged(group.get()) }
        }
        attach(
            rxBus.register<GroupSelectedEvent>().subscribeSafe {
                // A GroupSelectedEvent only sets selectedGroup; the callback above then updates
                // the view.
                selectedGroup.set(it.idGroup)
            }
        )
        attach(rxBus.register<RecordedUpdateEvent>().subscribeSafe {
            loadRecordedSum()
        })

        // Small video means not fullscreen: isVideoSmall true calls setFullscreen(false), false
        // calls setFullscreen(true).
        viewModel.isVideoSmall.addOnPropertyChangedCallback { videoSmall ->
            withView {
                setFullscreen(!videoSmall.get())
            }
        }

        withView {
            binding.homeContainer.setListener(this@HomePresenter)
        }
        // Computes the initial storage total; later totals come from sync results and
        // RecordedUpdateEvent.
        loadRecordedSum()
        withView {
            binding.flLiveSearch.setPresenter(this@HomePresenter)
        }
    }

    /**
     * Sums lengthMillis over every record, then raises change notifications for the bindable
     * getters derived from it. For example, records of 30 and 90 minutes give 7,200,000 ms.
     */
    private fun loadRecordedSum() {
        recordedRepository.getAllRecords()
            .flattenAsFlowable { it }
            .toList()
            .map {
                var sum = 0L
                it.forEach { recorded ->
                    sum += recorded.lengthMillis
                }
                sum
            }
            .subscribeSafe {
                // sumMillis is a plain var, so bindings only see the new total through the
                // explicit notifications below.
                viewModel.sumMillis = it
                viewModel.notifyPropertyChanged(BR.remainingCapacity)
                viewModel.notifyPropertyChanged(BR.remainingCapacityPerc)
                viewModel.notifyPropertyChanged(BR.usedHours)
                viewModel.notifyPropertyChanged(BR.usedMinutes)
            }
    }

    /**
     * Wraps each group in a GroupRVItem and hands the whole list to DiffObservableList.update,
     * which diffs it against the current items with GroupRVItem.callback.
     */
    private fun loadGroups() {
        groupChRepository
            .geAllGroups()
            .map { group ->
                GroupRVItem(
                    item = group
                )
            }
            .toList()
            .applyViewModel(viewModel)
            .subscribeSafe { groups ->
                viewModel.items.update(groups)
                // The group selector is shown only when there are at least two groups.
                setGroupSelectionVisibility(groups.size > 1)
                // If the selected id is absent, for example 5 when only groups 1 and 3 loaded, the
                // selection resets to 1.
                val contains = groups.any { it.item.id == selectedGroup.get() }
                if (!contains) {
                    selectedGroup.set(1)
                }
            }
    }

    private fun setGroupSelectionVisibility(shouldBeVisible: Boolean) {
        withView { setGroupSelectionVisible(shouldBeVisible) }
    }

    /**
     * startWith(0L) triggers a sync as soon as this subscribes, then interval adds one every four
     * minutes; the subscription is handed to attach.
     */
    private fun startPeriodicalSync() {
        attach(
            Observable
                .interval(4L, TimeUnit.MINUTES)
                .startWith(0L)
                .subscribeSafe {
                    syncManager.startSyncImmediately()
                }
        )
    }

    /**
     * Logout and clearing every database table run in one Completable, and navigation to
     * SplashActivity with an empty message happens only after both return.
     */
    private fun logoutUser() {
        Completable.fromCallable {
            config.logout()
            database.clearAllTables()
        }.subscribeSafe {
            withView {
                SplashActivity.start(this, "")
                finish()
            }
        }
    }


    //logo on toolbar clicked
    fun onLogoClicked() {
        withView { showDashboard() }
    }
    /**
     * A null configuration is ignored; otherwise it is posted on the bus as NewConfiguration.
     */
    fun postNewConfiguration(newConfig: Configuration?) {
        newConfig?.apply {
            rxBus.post(NewConfiguration(this))
        }
    }
    /**
     * A null group id leaves the selection unchanged, but the group panel is still closed.
     */
    fun onGroupItemClicked(group: GroupCh) {
        group.id?.toLong()?.let {
            selectedGroup.set(it)
        }
        viewModel.isGroupsSelected.set(false)
    }

    fun onGroupsClicked() {
        viewModel.isGroupsSelected.set(!viewModel.isGroupsSelected.get())
    }

    fun onSearchClicked() {
        withView { openSearch() }
    }

    protected override fun loadTitle() {
        // leaving empty to suppress "missing implementation" error
    }

    /**
     * Offline, the player is closed and a no-internet message shown instead. Online, an archive
     * "came from" list is attached only when the channel has a current EPG whose id is not -1.
     */
    override fun openPlayerWithoutEpg(channel: Channel) {
        if (viewModel.isInternetConnected.get()) {
            viewModel.isPlayerVisible.set(true)
            Observable.just(channel)
                .map {
                    val cameFromEpg = channel.currentEpg

                    if (cameFromEpg != null && cameFromEpg.id != -1L) {
                        addCameFromType(cameFromEpg, CAME_FROM_TYPE.CAME_FROM_ARCHIVE, null)
                    }

                    it
                }
                .subscribeSafe {
                    withView { playChannel(channel) }
                }
        } else {
            closePlayer()
            withView { showNoInternetConnection() }
        }
    }

    override fun openPlayer(epg: Epg, cameFromType: CAME_FROM_TYPE, playFromBeginning: Boolean, cameFromListChannelList: MutableList<Channel>?) {
        if (viewModel.isInternetConnected.get()) {
            // playFromBeginning wins over isNow: a live programme asked to start from the
            // beginning plays as BEGINNING, and a past programme without that flag plays as
            // ARCHIVE.
            val playFromType = when {
                epg.isNow && !playFromBeginning -> PlayFromType.LIVE
                playFromBeginning -> PlayFromType.BEGINNING
                else -> PlayFromType.ARCHIVE
            }
            viewModel.isPlayerVisible.set(true)
            Observable.just(epg)
                .map {
                    addCameFromType(epg, cameFromType, cameFromListChannelList)
                    it
                }
                .subscribeSafe {
                    withView { playEpg(epg, playFromType) }
                }
        } else {
            closePlayer()
            withView { showNoInternetConnection() }
        }
    }

    /**
     * Fills epg.epgCameFrom with the list of channels matching where playback started. With no
     * channel on the epg it returns and leaves the field untouched, as it also does for any type
     * not handled below. Repository results are fetched with blockingGet, so the caller waits for
     * them.
     */
    private fun addCameFromType(epg: Epg, cameFromType: CAME_FROM_TYPE, cameFromListChannelList: MutableList<Channel>?) {
        val channel = epg.channel ?: return

        if (cameFromType == CAME_FROM_TYPE.CAME_FROM_ARCHIVE) {
            // The day is taken from the channel's current EPG start, or from now when there is
            // none.
            val startMillis = channel.currentEpg?.startMillis ?: System.currentTimeMillis()
            epg.epgCameFrom = epgRepo
                .getAllEpgsForDayAndChannel(channel, startMillis)
                .flattenAsFlowable { it }
                .map { it.channel }
                .toList()
                .map {
                    EpgCameFromWithList(CAME_FROM_TYPE.CAME_FROM_ARCHIVE, it)
                }
                .blockingGet()

        } else if (cameFromType == CAME_FROM_TYPE.CAME_FROM_RECORDS) {
            //channels of all records
            val allRecords = recordedRepository
                .getAllRecords()
                .flattenAsFlowable { it }
                .map { it.toEpg() }
                .filter { it.channel != null }
                .map { it.channel!! }
                .toList()
                .blockingGet()

            // Records whose converted Epg has no channel are dropped before the list is built.
            epg.epgCameFrom = EpgCameFromWithList(CAME_FROM_TYPE.CAME_FROM_RECORDS, allRecords)

        } else if (cameFromType == CAME_FROM_TYPE.CAME_FROM_RECENTLY_WATCHED) {
            val recentlyWatched = recentlyWatchedRepo
                .getRecentlyWatchedForDashboard()

            epg.epgCameFrom = EpgCameFromWithList(CAME_FROM_TYPE.CAME_FROM_RECENTLY_WATCHED, recentlyWatched)

        } else if (cameFromType == CAME_FROM_TYPE.CAME_FROM_EPISODES) {
            if (cameFromListChannelList != null) {
                epg.epgCameFrom = EpgCameFromWithList(CAME_FROM_TYPE.CAME_FROM_EPISODES, cameFromListChannelList)
            } else {
                // Without a supplied list, the type falls back to CAME_FROM_UNSPECIFIED with an
                // empty list.
                epg.epgCameFrom = EpgCameFromWithList(CAME_FROM_TYPE.CAME_FROM_UNSPECIFIED, emptyList())
            }
        }
    }


    /**
     * Converts the recording to an Epg, pairs it with the channel loaded by id_channel and opens
     * the player as CAME_FROM_RECORDS from the third callback given to subscribeSafe; the first
     * two callbacks do nothing.
     */
    override fun openPlayer(recorded: Recorded) {
        val epg: Epg = recorded.toEpg()

        channelRepo
            .getMaybeChannelById(recorded.id_channel)
            .map { epg.pairWithChannel(it) }
            .subscribeSafe(
                { },
                { }
            ) {
                openPlayer(epg, CAME_FROM_TYPE.CAME_FROM_RECORDS)
            }
    }

    override fun updatePlayerIfPlayingLive(it: Channel) {
        withView { playerFragment?.updatePlayerIfPlayingLive(it) }
    }

    /**
     * Hides the player, stops the fragment, clears its fullscreen override and collapses an
     * expanded player. ChannelChangedEvent(null) then tells bus listeners that no channel is
     * playing.
     */
    override fun closePlayer() {
        viewModel.isPlayerVisible.set(false)
        withView {
            playerFragment?.stop() or { }

            playerFragment?.overrideFullscreen = false


            if (this@HomePresenter.isPlayerExpanded) {
                this@HomePresenter.isPlayerExpanded = false
            }
            playerFragment?.stop() or { }
        }
        rxBus.post(ChannelChangedEvent(null))
    }

    override fun navigateToDetail(epg: Epg, isGeneral: Boolean) {
        withView { showDetail(epg, isGeneral) }
    }

    override fun navigateToDetail(recorded: Recorded) {
        withView { showRecordedDetail(recorded) }
    }

    override fun navigateToDetailByBroadcastId(broadcastId: Long, isGeneral: Boolean) {
        withView { showDetailByBroadcastId(broadcastId, isGeneral) }
    }

    override fun navigateToDetailByShowId(id: Long) {
        withView { showDetailByShowId(id) }
    }

    override fun navigateToTag(genreId: Long) {
        withView { showTag(genreId) }
    }

    override fun navigateToSimilar(broadcastId: Long) {
        withView { showSimilar(broadcastId) }
    }

    override fun navigateToSimilarByShowId(showId: Long) {
        withView { showSimilarByShowId(showId) }
    }

    override fun navigateToEpisodes(broadcastId: Long) {
        withView { showEpisodes(broadcastId) }
    }

    override fun navigateToEpisodesByShowId(showId: Long) {
        withView { showEpisodesByShowId(showId) }
    }

    override fun navigateToBestRated() {
        withView { showBestRated() }
    }

    override fun navigateToFavorites() {
        withView { showFavorites() }
    }

    override fun navigateToRecordedGrid() {
        withView { showRecordedGrid() }
    }

    override fun navigateToTips() {
        withView { showTips() }
    }

    override fun navigateToCustom(carousel: DashboardCarousel) {
        withView { showCustom(carousel) }
    }

    override fun navigateToRecentlyWatched() {
        withView { showRecentlyWatched() }
    }

    override fun navigateToPeriodicRecordGrid() {
        withView { showPeriodicRecordGrid() }
    }

    /**
     * Holds the EPG caching loop so onPause can dispose it.
     */
    private var epgSync: Disposable? = null

    /**
     * Every resume restarts the recently watched refresh, logs a start through settingsRepository
     * and starts a new EPG caching loop.
     */
    override fun onResume() {
        super.onResume()

        recentlyWatchedRepo.startRecentlyWatchedRefresh()

        settingsRepository.logStart().subscribeSafe { }

        startPeriodicalSyncEpg()
    }

    /**
     * Fires at once via startWith(0), then every Constants.EPG_REFRESH_INTERVAL seconds. Each tick
     * reads the clock anew and waits on each blockingGet, so the three days are cached one after
     * the other, never in parallel.
     */
    private fun startPeriodicalSyncEpg() {
        // Runs while the screen is resumed: onPause disposes it and the next onResume starts it anew.
        epgSync = Observable
                .interval(Constants.EPG_REFRESH_INTERVAL, TimeUnit.SECONDS)
                .startWith(0)
                .map {
                    //first load today's epg
                    epgRepo.cacheEpgForDay(System.currentTimeMillis()).blockingGet()

                    //then yesterday
                    epgRepo.cacheEpgForDay(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).blockingGet()

                    //last load next day epg
                    epgRepo.cacheEpgForDay(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)).blockingGet()
                }.subscribeSafe { }
    }

    /**
     * Stops what onResume started, apart from the logStart call, which has no counterpart.
     */
    fun onPause() {
        recentlyWatchedRepo.stopRecentlyWatchedRefresh()
        epgSync?.dispose()
    }

    fun onVideoBackClicked() {
        withView { closeVideo() }
    }

    override fun onBackClicked() {
        withView { onBackPressed() }
    }

    override fun onMoveFinish() {
        rxBus.post(FinishScrollEvent())
    }

    /**
     * toInt truncates toward zero, so 3.7 posts 3 and -2.9 posts -2.
     */
    override fun onMoveEvent(diffY: Float) {
        rxBus.post(ScrollEvent(diffY.toInt()))
    }

    override fun canMakePlayerSmaller(): Boolean = viewModel.canMakePlayerSmaller.get()
    fun makeVideoSmaller() {
        rxBus.post(MakeVideoSmallEvent())
    }

    /**
     * Clearing the query is done only by resetting it to an empty string.
     */
    override fun onClearClick() {
        query.set("")
    }


    /**
     * Declared inner so its getters can read config and its item binding can pass the presenter to
     * each row.
     */
    inner class ViewModel : LoadingViewModel() {
        val isPlayerVisible = ObservableBoolean(false)
        val isPortrait = ObservableBoolean(true)
        val isPlayerExpanded = ObservableBoolean(false)
        val isExpanded = ObservableBoolean(false)
        val isInPipMode = ObservableBoolean(false)
        val isDetail = ObservableBoolean(false)
        val isSimilar = ObservableBoolean(false)
        val isEpisodes = ObservableBoolean(false)
        val isEpg = ObservableBoolean(false)
        val isRecording = ObservableBoolean(false)
        val isGenre = ObservableBoolean(false)
        val isSearch = ObservableBoolean(false)
        val isGroupsSelected = ObservableBoolean(false)
        val epg = ObservableField<Epg>()
        val lastTab: ObservableArrayList<Int> = ObservableArrayList()

        /**
         * Starts as true, so playback is allowed until connectivity first reports otherwise.
         */
        val isInternetConnected = ObservableBoolean(true)

        val isVideoSmall = ObservableBoolean(false)
        val toolbarTitle = ObservableField("")
        val canMakePlayerSmaller = ObservableBoolean(false)

        /**
         * Diffed with GroupRVItem.callback on each update, so only changed rows are rebound.
         */
        val items = DiffObservableList(GroupRVItem.callback)

        /**
         * Each group row is bound together with this presenter.
         */
        val itemBinding =
            OnItemBind<GroupRVItem> { itemBinding, _, item ->
                item.bindWithPresenter(itemBinding, this@HomePresenter)

            }

        /**
         * Total length of all recordings in milliseconds, written only by loadRecordedSum.
         */
        var sumMillis: Long = 0

        /**
         * Whole minutes of all recordings: 7,200,000 ms gives 120.
         */
        @Bindable
        fun getUsedMinutesSum() = TimeUnit.MILLISECONDS.toMinutes(sumMillis)

        /**
         * Whole hours, truncated: 5,400,000 ms (90 minutes) gives 1.
         */
        @Bindable
        fun getUsedHours() = TimeUnit.MILLISECONDS.toHours(sumMillis)

        /**
         * Minutes left over after whole hours: 5,400,000 ms gives 30, pairing with getUsedHours to
         * show 1 h 30 min.
         */
        @Bindable
        fun getUsedMinutes() = TimeUnit.MILLISECONDS.toMinutes(sumMillis % TimeUnit.HOURS.toMillis(1))

        /**
         * Converts the configured total minutes to whole hours, truncated, so 150 minutes gives 2.
         */
        fun getAvailableHours() = TimeUnit.MINUTES.toHours(config.pvrTotalMinutes)

        fun getAvailableMinutes() = config.pvrTotalMinutes

        @Bindable
        fun getRemainingCapacity(): Long {
            return if (getAvailableMinutes() > 0) {
                getAvailableMinutes() - getUsedMinutesSum()
            } else {
                0
            }
        }

        @Bindable
        fun getRemainingCapacityPerc(): Long {
            return if ((1 - getRemainingCapacity() * 1f / getAvailableMinutes()) * 100f > 0) {
                ((1 - getRemainingCapacity() * 1f / getAvailableMinutes()) * 100f).roundToLong()
            } else {
                0
            }
        }

        /**
         * Starts as true and then follows isSelected from each RecordedSelectedRecordedEvent.
         */
        val isRecordingRecorded = ObservableBoolean(true)

    }
}
