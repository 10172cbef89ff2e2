/*
 * Turns the parent home presenter's query field into a stream of search requests and publishes the
 * results as list rows. Queries are debounced, blank ones clear the list without a request, and a
 * newer query discards the result of an older one. The stream starts only once a parent is set.
 * SearchRVItem formats each result's row text.
 */
package tv.melnolia.android.ui.search

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.HomePresenter
import tv.melnolia.common.adapter.AdapterItem
import tv.melnolia.common.data.repository.SearchRepository
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.subscribeSafe

class SearchPresenter : BasePresenter<SearchFragment, HomePresenter, SearchPresenter.ViewModel>() {

    @Inject
    lateinit var searchRepository: SearchRepository

    override fun onCreateViewModel(): ViewModel = ViewModel()

    /**
     * Posts no toolbar title of its own.
     */
    override fun loadTitle() {}

    override fun onParentSet(parent: HomePresenter) {
        attach(
            Observable.create<String> { emitter ->
                val callback = parent.query.addOnPropertyChangedCallback { emitter.onNext(it.get().orEmpty()) }
                emitter.setCancellable { parent.query.removeOnPropertyChangedCallback(callback) }
            }
                .startWith(parent.query.get().orEmpty())
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .switchMapSingle { query ->
                    if (query.isBlank()) Single.just(emptyList())
                    else searchRepository.getSearch(false, query, false).onErrorReturnItem(emptyList())
                }
                .subscribeSafe { result -> viewModel.items.value = result.map { SearchRVItem(it) } }
        )
    }

    fun onItemClicked(item: SearchRVItem?) {
        // A null item is ignored.
        item?.let { parent?.navigateToDetail(it.epg, true) }
    }

    class ViewModel : LoadingViewModel() {
        val items = MutableStateFlow<List<SearchRVItem>>(emptyList())
    }
}

data class SearchRVItem(val epg: Epg) : AdapterItem {
    override val layoutId: Int get() = R.layout.item_search

    val poster: String? get() = epg.poster
    val title: String get() = epg.title
    /**
     * Shows the channel name when present, then the start time as day.month without leading zeros
     * and a 24-hour time in the device locale. A missing channel leaves only the time. A new
     * formatter is built on each read.
     */
    val subtitle: String
        get() = listOfNotNull(
            epg.channel?.name,
            SimpleDateFormat("d.M. HH:mm", Locale.getDefault()).format(Date(epg.startMillis))
        ).joinToString("  ·  ")

    /**
     * Rows are the same entry when their programme ids match; content equality compares the whole
     * data class, that is, the wrapped entry.
     */
    override fun sameAs(other: Any) = other is SearchRVItem && other.epg.id == epg.id

    override fun contentSameAs(other: Any) = other == this
}
