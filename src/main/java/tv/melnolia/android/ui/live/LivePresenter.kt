/*
 * Loads the channels of the group selected in the home shell and splits them into TV and radio
 * lists filtered by the search query. It reloads when the group changes, after a successful sync,
 * on resume and once a minute while resumed. The search query filters the channels in memory
 * without a reload, and channel clicks open the player through the coordinator.
 */
package tv.melnolia.android.ui.live

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import me.tatarka.bindingcollectionadapter2.OnItemBind
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.android.util.MutableDiffObservableList
import tv.melnolia.android.util.RadioRVItem
import tv.melnolia.android.view.base.search.SearchViewPresenterInterface
import tv.melnolia.common.adapter.AdapterItem
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.subscribeSafe

/**
 * Channels of the group selected in the home shell: TV channels as a list with the programme airing
 * now, radio channels as a grid of logos below it (shown only when there are any).
 */
class LivePresenter : BasePresenter<LiveFragment, SyncedCoordinator, LivePresenter.ViewModel>(),
    SearchViewPresenterInterface {

    @Inject
    lateinit var channelRepository: ChannelRepository

    /**
     * Typing here re-filters the loaded channels in memory and does not call the repository.
     */
    override val query = ObservableField("")

    /**
     * Returns 0 movement flags, so the ItemTouchHelper using it allows neither dragging nor
     * swiping.
     */
    val callback = TouchCallback()

    /**
     * The full result of the last load, kept so that a query change can re-filter it without
     * another fetch.
     */
    private var channels = emptyList<Channel>()
    /**
     * Not passed to attach: only onPause and the next onResume dispose it.
     */
    private var ticker: Disposable? = null
    /**
     * Disposed before each new load, so that a slow answer for an earlier group cannot overwrite
     * the channels of the group picked later.
     */
    private var loading: Disposable? = null

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        query.addOnPropertyChangedCallback { showChannels() }
        // Marks the channel that the player switched to, even when the switch was not started from
        // this list.
        attach(rxBus.register<ChannelChangedEvent>().subscribeSafe { viewModel.openedChannel.set(it.channel) })
        attach(rxBus.register<SyncFinishedEvent>().subscribeSafe {
            if (it.type == Synchronization.RET_SYNC_SUCCESS) loadChannels()
        })
    }

    override fun onParentSet(parent: SyncedCoordinator) {
        // The callback lives on the parent's ObservableLong. Wrapping its removal in a Disposable
        // passed to attach means it is removed when that disposable is disposed, and the presenter
        // is no longer reached through the parent.
        val groupCallback = parent.selectedGroup.addOnPropertyChangedCallback { loadChannels() }
        attach(Disposables.fromAction { parent.selectedGroup.removeOnPropertyChangedCallback(groupCallback) })
        loadChannels()
    }

    override fun onResume() {
        super.onResume()
        // One load on resume picks up the current programme at once; the interval then repeats it
        // every minute.
        loadChannels()
        // The old interval is disposed first, so repeated resumes never leave two tickers running.
        ticker?.dispose()
        // The programme airing now and its progress move on with the clock.
        ticker = Observable.interval(1, TimeUnit.MINUTES).subscribeSafe { loadChannels() }
    }

    fun onPause() {
        ticker?.dispose()
    }

    fun onConfigurationChanged() {
    }

    private fun loadChannels() {
        // Without a parent the group is unknown, so nothing loads; onParentSet makes the first
        // real load.
        val group = parent?.selectedGroup?.get() ?: return
        loading?.dispose()
        loading = channelRepository.getChannelsForGroup(group).subscribeSafe {
            channels = it
            showChannels()
        }
    }

    private fun showChannels() {
        val text = query.get().orEmpty().trim()
        // The text is trimmed, and the match ignores case and looks anywhere in the name: " ard "
        // matches "ARD". An empty query matches every channel. partition puts radio channels first
        // and TV channels second.
        val (radio, tv) = channels.filter { it.name.contains(text, ignoreCase = true) }.partition { it.isRadio }
        viewModel.items.value = tv.map(::ChannelItem)
        // Radio items go through a diffing observable list, while TV items replace the StateFlow
        // value.
        viewModel.radioItems.update(radio.map(::RadioRVItem))
        // The radio section shows only when at least one radio channel passes the filter.
        viewModel.radio.set(radio.isNotEmpty())
    }

    fun onChannelClicked(channel: Channel?) {
        channel ?: return
        // The channel is marked as opened before the player is asked to play it.
        viewModel.openedChannel.set(channel)
        parent?.openPlayerWithoutEpg(channel)
    }

    override fun onClearClick() {
        query.set("")
    }

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.nav_live)))
    }

    class TouchCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = 0

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        fun onResume() {
        }
    }

    inner class ViewModel : LoadingViewModel() {
        val items = MutableStateFlow<List<ChannelItem>>(emptyList())
        val openedChannel = ObservableField<Channel>()
        val radio = ObservableBoolean(false)
        val radioItems = MutableDiffObservableList<RadioRVItem>()
        /**
         * Each radio cell is bound together with this presenter, so its clicks can reach presenter
         * methods such as onChannelClicked.
         */
        val radioItemBinding = OnItemBind<RadioRVItem> { itemBinding, _, item ->
            item.bindWithPresenter(itemBinding, this@LivePresenter)
        }
    }
}

/** A TV channel row: the programme airing now and how far it has run, in percent. */
class ChannelItem(val channel: Channel) : AdapterItem {
    /**
     * Both values are fixed when the item is built; the one-minute reload builds new items, so the
     * percentage advances.
     */
    val title: String = channel.currentEpg?.title.orEmpty()
    /**
     * Elapsed time times 100, divided by the programme length: for 10:00–11:00 at 10:15, 15 min ×
     * 100 / 60 min = 25. coerceAtLeast(1) keeps a zero-length programme from dividing by zero.
     */
    val progress: Int = channel.currentEpg?.let {
        ((System.currentTimeMillis() - it.startMillis) * 100 / (it.endMillis - it.startMillis).coerceAtLeast(1)).toInt()
    } ?: 0

    override val layoutId: Int get() = R.layout.item_channel

    /**
     * Rows count as the same item when the channel id matches, so a reload with new objects keeps
     * each row in place.
     */
    override fun sameAs(other: Any) = other is ChannelItem && other.channel.id == channel.id

    /**
     * Progress is part of the content check, so a changed percentage rebinds the row even when the
     * channel data is the same.
     */
    override fun contentSameAs(other: Any) =
        other is ChannelItem && other.channel.contentSameAs(channel) && other.progress == progress
}
