/*
 * Drives the dashboard screen. It fetches the carousel layout through the facade and publishes it
 * as a list of CarouselHolder in a state flow. It then starts one loader per carousel, and each
 * loader's result is placed into the holder of its type. When the layout reloads, data already
 * held for a matching carousel is kept, so rows stay filled until new data arrives. Bus events
 * re-run only the loader they concern, except a successful sync that changed channel settings or
 * the layout, which reloads everything. Clicks go to the SyncedCoordinator parent, which navigates
 * or opens the player.
 */
package tv.melnolia.android.ui.dashboard

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.presentation.dashboard.DashboardFacade
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.GridItemChannel
import tv.melnolia.android.ui.base.GridPresenterInterface
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.DashboardCarouselRepository
import tv.melnolia.common.data.repository.PeriodicRecordRepository
import tv.melnolia.common.data.repository.RecentlyWatchedRepository
import tv.melnolia.common.data.repository.SearchRepository
import tv.melnolia.common.data.repository.TagRepository
import tv.melnolia.common.data.repository.TipRepository
import tv.melnolia.common.data.repository.epg.EpgRepository
import tv.melnolia.common.model.entity.CarouselItem
import tv.melnolia.common.model.entity.CarouselType
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgCameFromWithList
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.FavoriteUpdateEvent
import tv.melnolia.common.model.rxbus.PeriodicRecordsUpdateEvent
import tv.melnolia.common.model.rxbus.RecentlyWatchedUpdatedEvent
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.subscribeSafe

class DashboardPresenter :
  BasePresenter<DashboardFragment, SyncedCoordinator, DashboardPresenter.ViewModel>(),
  GridPresenterInterface {

  @Inject
  override lateinit var config: Config

  @Inject
  lateinit var apiServices: ApiServices

  @Inject
  lateinit var channelRepo: ChannelRepository

  @Inject
  lateinit var epgRepo: EpgRepository

  @Inject
  lateinit var tagRepo: TagRepository

  @Inject
  lateinit var recentlyWatchedRepo: RecentlyWatchedRepository

  @Inject
  lateinit var carouselRepo: DashboardCarouselRepository

  @Inject
  lateinit var periodicRepo: PeriodicRecordRepository

  @Inject
  lateinit var tipRepository: TipRepository

  @Inject
  lateinit var searchRepository: SearchRepository

  @Inject
  lateinit var facade: DashboardFacade


  /**
   * Tips pager position shown to other code; it changes only in onPause, which copies the buffered
   * value. -1 means no scroll has been recorded.
   */
  var lastPagerTipPosition = -1
  /**
   * Latest position reported by onTipsScrolled, held back until onPause commits it.
   */
  private var lastPagerTipPositionTemp = -1

  /**
   * Mirrors the parent's isPlayerVisible through the callback registered in onParentSet; stays
   * false before a parent is set.
   */
  private val isPlayerVisible = ObservableBoolean(false)
  /**
   * Stays null until loadDashboard sees a BestRated carousel, and is passed to the facade
   * unchanged, so a reload that happens earlier requests with a null limit.
   */
  private var bestRatedLimit: Int? = null
  /**
   * Set from the LastViewed carousel's dashboardItemCount in loadDashboard, so later
   * RecentlyWatchedUpdatedEvent reloads reuse the same limit.
   */
  private var recentlyWatchedLimit: Int? = null

  fun isPlayerVisible() : ObservableBoolean {
    return isPlayerVisible
  }

  /**
   * An inner class, so it reads config from the presenter. isTablet is read once, when the view
   * model is built.
   */
  inner class ViewModel : LoadingViewModel() {
    val isTablet: Boolean = config.isTablet
    val openedChannel: ObservableField<Channel> = ObservableField()
    val dashboardCarousels: MutableStateFlow<List<CarouselHolder>> = MutableStateFlow(emptyList())
    /**
     * Starts true and is set to false only when loadDashboard receives a layout.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)


    /**
     * Reads config on every call, so notifying BR.landscape in onConfigurationChanged makes
     * bindings pick up the new orientation.
     */
    @Bindable
    fun isLandscape(): Boolean {
      return config.isLandscape
    }

  }

  override fun onCreateViewModel(): ViewModel {
    return ViewModel()
  }

  override fun onCreate(savedState: Bundle?) {
    super.onCreate(savedState)

    // Loaders update only holders that already exist. Results that arrive before the layout has
    // been published find no matching slot and are discarded.
    loadDashboard()

    // openedChannel records the channel now playing; onItemClicked uses it to skip reopening a
    // programme that is already on screen.
    attach(
      rxBus.register(ChannelChangedEvent::class).subscribeSafe(
        onNext = {
          viewModel.openedChannel.set(it.channel)
        }))
    attach(
      rxBus.register(SyncFinishedEvent::class).subscribeSafe(
        onNext = {
          checkSyncFinishedEvent(it)
        }))

    attach(
      rxBus.register(RecentlyWatchedUpdatedEvent::class).subscribeSafe(
        onNext = {
          loadRecentlyWatched()
        }))

    attach(
      rxBus.register(RecordedUpdateEvent::class).subscribeSafe(
        onNext = {
          loadDataRecorded()
        }))

    attach(
      rxBus.register(FavoriteUpdateEvent::class).subscribeSafe(
        onNext = {
          loadFavorites()
        }))

    attach(rxBus.register(PeriodicRecordsUpdateEvent::class).subscribeSafe(
      onNext = {
        loadPeriodicRecords()
      }))

  }

  /**
   * Failed syncs are ignored. If channel settings or the layout changed, a full reload runs every
   * loader, so the per-type flags are not checked. Example: favorites and recorded changed,
   * nothing structural changed → only loadFavorites and loadDataRecorded run.
   */
  private fun checkSyncFinishedEvent(event: SyncFinishedEvent) {
    if (event.type != Synchronization.RET_SYNC_SUCCESS) {
      return
    }

    if (!event.hasChannelsSettingsChanged && !event.hasDashboardCarouselChanged) {
      if (event.hasFavoritesChanged) {
        loadFavorites()
      }

      if (event.hasRecordedChanged) {
        loadDataRecorded()
      }

      if (event.hasPeriodicRecordingsChanged) {
        loadPeriodicRecords()
      }

    } else {
      loadDashboard()
    }
  }

  /**
   * Posts the application name as the toolbar title, or the dashboard_title string when
   * getApplicationName returns null.
   */
  override fun loadTitle() {
    rxBus.post(
      ToolbarTitle(
        Constants.getApplicationName(context) ?: context.getString(R.string.dashboard_title)
      )
    )
  }

  private fun loadDataTips() {
    facade.loadDataTipsList().subscribeSafe(
      onError = {
        it.printStackTrace()
      },
      onNext = {
        viewModel.dashboardCarousels.update { previous ->
          val newList = previous.toMutableList()
          // MutableStateFlow.update retries the lambda against the newest list, so loaders
          // finishing at the same time each land in their own slot. Only the first holder of the
          // type is replaced; if none exists, the list is returned unchanged.
          val idx = newList.indexOfFirst { it.carousel.carouselType == CarouselType.Tips }
          if (idx > -1) {
            newList[idx] = newList[idx].attachData(it)
          }
          newList
        }
      })

  }

  private fun loadDataBestRated() {
    facade.loadDataBestRatedList(bestRatedLimit).subscribeSafe(
      onError = {
        it.printStackTrace()
      },
      onNext = {
        viewModel.dashboardCarousels.update { previous ->
          val newList = previous.toMutableList()
          // Result is limited by bestRatedLimit, which was captured from the layout before this
          // loader ran.
          val idx = newList.indexOfFirst { it.carousel.carouselType == CarouselType.BestRated }
          if (idx > -1) {
            newList[idx] = newList[idx].attachData(it)
          }
          newList
        }
      })

  }

  private fun loadDataTags() {
    facade.loadDataTagsList().subscribeSafe(
      onError = {
        it.printStackTrace()
      },
      onNext = {
        val tags = carouselRepo.mapToCarouselItemsList(tags = it)
        viewModel.dashboardCarousels.update { previous ->
          val newList = previous.toMutableList()
          // Tags are turned into carousel items before update, so the mapping runs once even when
          // update retries the lambda.
          val idx = newList.indexOfFirst { it.carousel.carouselType == CarouselType.Tags }
          if (idx > -1) {
            newList[idx] = newList[idx].attachData(tags)
          }
          newList
        }
      })

  }

  private fun loadRecentlyWatched() {
    facade.loadRecentlyWatchedList(recentlyWatchedLimit).subscribeSafe(
      onError = {
        it.printStackTrace()
      },
      onNext = {
        viewModel.dashboardCarousels.update { previous ->
          val newList = previous.toMutableList()
          // Same slot-replacement pattern; the list length follows recentlyWatchedLimit.
          val idx = newList.indexOfFirst { it.carousel.carouselType == CarouselType.LastViewed }
          if (idx > -1) {
            newList[idx] = newList[idx].attachData(it)
          }
          newList
        }
      })

  }

  private fun loadDataRecorded() {
    facade.loadRecordedList().subscribeSafe(
      onError = {
        it.printStackTrace()
      },
      onNext = {
        val mapped = carouselRepo.mapToCarouselItemsList(carouselRepo.mapRecordedToEpgs(it))
        viewModel.dashboardCarousels.update { previous ->
          val newList = previous.toMutableList()
          // Recordings are converted to Epgs and then to carousel items before they go into the
          // Pvrs slot.
          val idx = newList.indexOfFirst { it.carousel.carouselType == CarouselType.Pvrs }
          if (idx > -1) {
            newList[idx] = newList[idx].attachData(mapped)
          }
          newList
        }
      })
  }

  private fun loadFavorites() {
    facade.loadFavorites().subscribeSafe(
      onError = {
        it.printStackTrace()
      },
      onNext = {
        val mapped = carouselRepo.mapToCarouselItemsList(favorites = it)
        viewModel.dashboardCarousels.update { previous ->
          val newList = previous.toMutableList()
          val idx = newList.indexOfFirst { it.carousel.carouselType == CarouselType.Favorites }
          if (idx > -1) {
            newList[idx] = newList[idx].attachData(mapped)
          }
          newList
        }
      })
  }

  private fun loadPeriodicRecords() {
    facade.loadPeriodicPvrs().subscribeSafe(
      onError = {
        it.printStackTrace()
      },
      onNext = {
        val items = carouselRepo.mapToCarouselItemsList(periodicRecords = it)
        viewModel.dashboardCarousels.update { previous ->
          val newList = previous.toMutableList()
          // Periodic records are mapped to carousel items and placed in the PeriodicPvrs slot.
          val idx = newList.indexOfFirst { e -> e.carousel.carouselType == CarouselType.PeriodicPvrs }
          if (idx > -1) {
            newList[idx] = newList[idx].attachData(items)
          }
          newList
        }
      })
  }

  /**
   * An empty result returns early, so the holder keeps whatever it showed before.
   */
  private fun loadCustom(carousel: DashboardCarousel) {
    facade.loadCustom(carousel).subscribeSafe(
      onError = {
        it.printStackTrace()
      },
      onNext = {
        if (it.isEmpty()) return@subscribeSafe
        viewModel.dashboardCarousels.update { previous ->
          val newList = previous.toMutableList()
          // Several Custom carousels can exist, so the match needs both the type and the carousel
          // id.
          val idx = newList.indexOfFirst { e ->
            e.carousel.carouselType == CarouselType.Custom && e.carousel.id == carousel.id
          }
          if (idx > -1) {
            // Shows at most dashboardItemCount items, or 15 when that count is null. Example: 40
            // items with a null count → first 15; 4 items with a count of 10 → all 4.
            newList[idx] = newList[idx].attachData(it.subList(0, minOf(it.size, carousel.dashboardItemCount ?: 15)))
          }
          newList
        }
      })
  }

  /**
   * The layout has no onError handler here, so isLoading leaves true only when a layout is
   * received.
   */
  private fun loadDashboard() {
    facade.loadDashboardCarousels().subscribeSafe(
      onNext = { data ->
        viewModel.isLoading.value = false
        // Merge structure with previously loaded data so that arriving item data does not overwrite completely
        viewModel.dashboardCarousels.update { previous ->
          data.map { carousel ->
            val existingData = previous.firstOrNull { it.isType(carousel) }?.data.orEmpty()
            // Each carousel in the new layout takes its data from the previous holder for which
            // isType matches; carousels without a match start empty, and holders missing from the
            // new layout are dropped.
            CarouselHolder(carousel, existingData)
          }
        }

        data.forEach { carousel ->
          when (carousel.carouselType) {
            CarouselType.Tags -> loadDataTags()
            CarouselType.Tips -> loadDataTips()
            // The limit is stored before the loader runs, because loadDataBestRated reads it from
            // the field.
            CarouselType.BestRated -> { bestRatedLimit = carousel.dashboardItemCount; loadDataBestRated() }
            CarouselType.Pvrs -> loadDataRecorded()
            CarouselType.PeriodicPvrs -> loadPeriodicRecords()
            CarouselType.Favorites -> loadFavorites()
            CarouselType.LastViewed -> { recentlyWatchedLimit = carousel.dashboardItemCount; loadRecentlyWatched() }
            CarouselType.Custom -> loadCustom(carousel)
          }
        }
      }
    )
  }

  /**
   * Handles EPG items (ignored when epg is null), SHOW items and PERIODIC_RECORD items; other item
   * types do nothing.
   */
  fun onItemClicked(carousel: DashboardCarousel, item: CarouselItem) {
    val detail: Epg
    when {
      item.type == CarouselItem.Companion.TYPE.EPG -> {
        detail = item.epg ?: return
        // Recently watched items open the player directly. The call returns early when the opened
        // channel's current EPG is already this programme, so the same programme is not reopened.
        if (carousel.carouselType == CarouselType.LastViewed) {
          val channel = viewModel.openedChannel.get()
          if (channel != null && channel.id == detail.channelId) {
            val currentDetail = channel.currentEpg
            if (currentDetail != null && currentDetail.id == detail.id) {
              return
            }
          }
          parent?.openPlayer(detail, EpgCameFromWithList.CAME_FROM_TYPE.CAME_FROM_RECENTLY_WATCHED)
          // Records the new channel right away, so a second tap on the same item is caught by the
          // check above.
          viewModel.openedChannel.set(detail.channel)
        } else {
          // Detail opens in single mode for every carousel except Pvrs.
          val singleMode = carousel.carouselType != CarouselType.Pvrs
          parent?.navigateToDetail(detail, singleMode)
        }
      }
      item.type == CarouselItem.Companion.TYPE.SHOW -> {
        parent?.navigateToDetailByShowId(item.id)
      }
      item.type == CarouselItem.Companion.TYPE.PERIODIC_RECORD -> {
        // Periodic items store only the record id, so the record is fetched first and navigation
        // uses its showId.
        periodicRepo.getPeriodicRecordById(item.id).subscribeSafe(onNext = {
          parent?.navigateToDetailByShowId(it.showId)
        })
      }
    }
  }

  fun onTipClicked(channel: Channel) {
    // A tip whose channel has no current EPG has no detail to show, so the tap is ignored.
    val detail = channel.currentEpg ?: return
    parent?.navigateToDetail(detail, true)
  }

  fun onTagItemClicked(tag: CarouselItem) {
    parent?.navigateToTag(tag.id)
  }

  fun onRecordedTitleClicked() {
    parent?.navigateToRecordedGrid()
  }

  fun onFavoriteTitleClicked() {
    parent?.navigateToFavorites()
  }

  fun onBestRatedTitleClicked() {
    parent?.navigateToBestRated()
  }

  fun onRecentlyWatchedTitleClicked() {
    parent?.navigateToRecentlyWatched()
  }

  fun onCustomTitleClicked(carousel: DashboardCarousel) {
    parent?.navigateToCustom(carousel)
  }

  fun onPeriodicRecordTitleClicked() {
    parent?.navigateToPeriodicRecordGrid()
  }

  /**
   * Title taps for Tags and Tips fall into the else branch and do nothing.
   */
  fun navigate (carousel: DashboardCarousel) {
    when(carousel.carouselType) {
      CarouselType.BestRated -> onBestRatedTitleClicked()
      CarouselType.Pvrs -> onRecordedTitleClicked()
      CarouselType.PeriodicPvrs -> onPeriodicRecordTitleClicked()
      CarouselType.Custom -> onCustomTitleClicked(carousel)
      CarouselType.Favorites -> onFavoriteTitleClicked()
      CarouselType.LastViewed -> onRecentlyWatchedTitleClicked()
      else -> { }
    }
  }

  /**
   * The grid callbacks from GridPresenterInterface do nothing here; the long-click handler returns
   * false.
   */
  override fun onItemClicked(item: GridItemChannel) {}

  override fun onLongItemClick(item: GridItemChannel): Boolean {
    return false
  }


  override fun onParentSet(parent: SyncedCoordinator) {
    // Copies every change of the parent's visibility flag into this presenter's own observable.
    parent.isPlayerVisible.addOnPropertyChangedCallback {
      isPlayerVisible().set(it.get())
    }
  }

  fun onConfigurationChanged() {
    // Asks bindings for tablet and landscape to re-read their values after a configuration change.
    viewModel.notifyPropertyChanged(BR.tablet)
    viewModel.notifyPropertyChanged(BR.landscape)
  }

  fun onTipsScrolled(position: Int) {
    // Only buffers the position; lastPagerTipPosition stays the same until onPause.
    lastPagerTipPositionTemp = position
  }

  fun onPause() {
    // Commits the last scrolled tip position, leaving -1 if the pager was never scrolled.
    lastPagerTipPosition = lastPagerTipPositionTemp
  }
}
